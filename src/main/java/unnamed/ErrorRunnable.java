/*
 * Runnable that shows a formatted time as an error message on the picker.
 */
package unnamed;

public final class ErrorRunnable implements Runnable {

    public final long timeMillis;
    public final com.google.android.material.datepicker.g picker;

    public ErrorRunnable(com.google.android.material.datepicker.g picker, long timeMillis) {
        this.picker = picker;
        this.timeMillis = timeMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String timeString = TextFieldUtils.format(this.timeMillis);
        com.google.android.material.datepicker.g picker = this.picker;
        // Each plain space in the formatted time becomes character 160, the Unicode no-break
        // space, so the time does not wrap at its spaces; the result fills the picker's format
        // string.
        picker.a.setError(String.format(picker.e, timeString.replace(' ', (char) 160)));
        picker.a();
    }
}
