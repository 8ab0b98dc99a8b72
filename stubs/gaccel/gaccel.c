/*
 * Stand-in for the accelerator's native engine libgaccel.so (libc hooks and tunnels), which
 * can't be had here. It implements only the natives that GAccel calls and keeps their state:
 * hooks are "installed" once, and the engine starts only after them.
 */
#include <jni.h>

static int hooks_installed;
static int started;

JNIEXPORT jint JNICALL Java_com_selroza_gaccel_NativeBridge_nativeInstallHooks(JNIEnv *env, jclass cls) {
    hooks_installed = 1;
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_selroza_gaccel_NativeBridge_nativeStart(JNIEnv *env, jclass cls, jboolean isMainProcess) {
    started = hooks_installed;
    return started ? JNI_TRUE : JNI_FALSE;
}
