/*
 * Measures elapsed time with System.nanoTime from a single start call and renders it as a short
 * string in the largest fitting unit. Elapsed time reads zero until start has been called.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ElapsedTimer {
    public boolean isRunning;
    public long startNanos;
    /**
     * Returns 0 while the timer is not running, rather than the time since the last start.
     */
    public long getElapsedNanos() {
        long elapsedNanos=0;
        if(isRunning){
            elapsedNanos=System.nanoTime()-startNanos;
        }
        return elapsedNanos;
    }
    public void start(){
        // A second call to start is rejected by the state check before the start time can be
        // reset.
        DelayUtils.checkState("This stopwatch is already running.",!isRunning);
        isRunning=true;
        startNanos=System.nanoTime();
    }
    @Override
    public String toString(){
        long elapsedNanos=getElapsedNanos();
        TimeUnit unit=TimeUnit.NANOSECONDS;
        // Picks the largest unit with at least one whole unit elapsed. For example, 90 seconds is
        // 90e9 ns, which is under a day and under an hour but at least a minute, so the unit
        // becomes MINUTES.
        if(elapsedNanos/unit.convert(1,TimeUnit.DAYS)>0){
            unit=TimeUnit.DAYS;
        }else if(elapsedNanos/unit.convert(1,TimeUnit.HOURS)>0){
            unit=TimeUnit.HOURS;
        }else if (elapsedNanos/unit.convert(1,TimeUnit.MINUTES)>0){
            unit=TimeUnit.MINUTES;
        }else if (elapsedNanos/unit.convert(1,TimeUnit.SECONDS)>0){
            unit=TimeUnit.SECONDS;
        }else if (elapsedNanos/unit.convert(1,TimeUnit.MILLISECONDS)>0){
            unit=TimeUnit.MILLISECONDS;
        }else if (elapsedNanos/unit.convert(1,TimeUnit.MICROSECONDS)>0){
            unit=TimeUnit.MICROSECONDS;
        }
        // Converts to the chosen unit as a fraction: 90e9 / 60e9 = 1.5, which prints with four
        // significant digits as "1.500 min".
        double value=(double)elapsedNanos/TimeUnit.NANOSECONDS.convert(1,unit);
        int platformMarker = PlatformSupport.MARKER;
        String formatted = String.format(Locale.ROOT, "%.4g", Double.valueOf(value));
        String abbreviation;
        switch (unit) {
            case NANOSECONDS:
                abbreviation = "ns";
                break;
            case MICROSECONDS:
                abbreviation = "\u03bcs";
                break;
            case MILLISECONDS:
                abbreviation = "ms";
                break;
            case SECONDS:
                abbreviation = "s";
                break;
            case MINUTES:
                abbreviation = "min";
                break;
            case HOURS:
                abbreviation = "h";
                break;
            case DAYS:
                abbreviation = "d";
                break;
            default:
                throw new AssertionError();
        }
        return formatted + " " + abbreviation;
    }
}
