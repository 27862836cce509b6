/*
 * Stand-in for the native library frida_and_root_detection that
 * ir.elrira.ghabzino.helper.AnalyticsHelper loads (its build can't be had). It looks on the machine
 * it runs on for what its name says: a Frida agent mapped into this process, a Frida server or
 * helper process, Frida's default port 27042 listening, or an Android su binary.
 * isFridaOrRootDetected answers 1 when any is found, else 0.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static int file_contains(const char *path, const char *needle) {
    FILE *f = fopen(path, "r");
    if (!f) return 0;
    char line[4096];
    int found = 0;
    while (!found && fgets(line, sizeof line, f)) found = strstr(line, needle) != NULL;
    fclose(f);
    return found;
}

static int frida_process_running(void) {
    DIR *proc = opendir("/proc");
    if (!proc) return 0;
    struct dirent *e;
    int found = 0;
    while (!found && (e = readdir(proc))) {
        if (e->d_name[0] < '0' || e->d_name[0] > '9') continue;
        /* the program's name, such as frida-server or frida-helper-64 */
        char path[300], name[64] = {0};
        snprintf(path, sizeof path, "/proc/%s/comm", e->d_name);
        FILE *f = fopen(path, "r");
        if (!f) continue;
        found = fgets(name, sizeof name, f) && strncmp(name, "frida", 5) == 0;
        fclose(f);
    }
    closedir(proc);
    return found;
}

static int android_su_present(void) {
    static const char *paths[] = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
    };
    for (size_t i = 0; i < sizeof paths / sizeof *paths; i++)
        if (access(paths[i], F_OK) == 0) return 1;
    return 0;
}

JNIEXPORT jint JNICALL
Java_ir_elrira_ghabzino_helper_AnalyticsHelper_isFridaOrRootDetected(JNIEnv *env, jobject thiz) {
    /* 27042 is 69A2 in the hexadecimal local addresses of /proc/net/tcp; state 0A is LISTEN */
    /* "frida" alone would match this library's own file name */
    int detected = file_contains("/proc/self/maps", "frida-agent")
                   || file_contains("/proc/self/maps", "frida-gadget") || frida_process_running()
                   || file_contains("/proc/net/tcp", ":69A2 00000000:0000 0A")
                   || android_su_present();
    return detected ? 1 : 0;
}
