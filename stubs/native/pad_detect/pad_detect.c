/*
 * Stand-in for libpad_detect (native side of
 * com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection). No trained detector: the "pad" is
 * the set of pixels brighter than the image's mean by a fixed margin; the result is their centre
 * and the radius of a disc of the same area, with opt_code 0, or opt_code -1 when there is none.
 * The result is in the pixels of the picture it is given: the Bitmap (detectionStart), or the whole
 * decoded frame of initDetector's size (detectionStartV2).
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define MARGIN 60

static int g_width = 0, g_height = 0;

static jobject make_position(JNIEnv *env, int cx, int cy, int radius, int code) {
    jclass cls = (*env)->FindClass(env, "com/dordalix/hbsdrone/alretra117S/autoPark/ParkPosition");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(IIII)V");
    return (*env)->NewObject(env, cls, ctor, cx, cy, radius, code);
}

static jobject detect(JNIEnv *env, const unsigned char *luma, int w, int h) {
    long n = (long) w * h, i, count = 0;
    double sum = 0, sx = 0, sy = 0;
    for (i = 0; i < n; i++) sum += luma[i];
    double mean = n > 0 ? sum / n : 0;
    for (i = 0; i < n; i++) {
        if (luma[i] > mean + MARGIN) { count++; sx += i % w; sy += i / w; }
    }
    if (count == 0) return make_position(env, 0, 0, 0, -1);
    return make_position(env, (int) (sx / count), (int) (sy / count), (int) sqrt(count / M_PI), 0);
}

JNIEXPORT jboolean JNICALL Java_com_dordalix_hbsdrone_alretra117S_autoPark_ParkDetection_initDetector(JNIEnv *env, jobject thiz, jlong width, jlong height, jint channels, jstring path) {
    if (width <= 0 || height <= 0) return JNI_FALSE;
    g_width = (int) width;
    g_height = (int) height;
    return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_com_dordalix_hbsdrone_alretra117S_autoPark_ParkDetection_detectionStart(JNIEnv *env, jobject thiz, jobject bitmap) {
    if (!bitmap) return make_position(env, 0, 0, 0, -1);
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (w <= 0 || h <= 0) return make_position(env, 0, 0, 0, -1);
    jintArray px = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), px, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jint *p = (*env)->GetIntArrayElements(env, px, NULL);
    unsigned char *l = malloc((size_t) w * h);
    long i;
    for (i = 0; i < (long) w * h; i++) l[i] = (unsigned char) ((((p[i] >> 16) & 0xff) * 299 + ((p[i] >> 8) & 0xff) * 587 + (p[i] & 0xff) * 114) / 1000);
    (*env)->ReleaseIntArrayElements(env, px, p, JNI_ABORT);
    jobject r = detect(env, l, w, h);
    free(l);
    return r;
}

/* src holds RGB24 pixels of the size given to initDetector (the decoded frame). */
JNIEXPORT jobject JNICALL Java_com_dordalix_hbsdrone_alretra117S_autoPark_ParkDetection_detectionStartV2(JNIEnv *env, jobject thiz, jbyteArray src) {
    if (!src || g_width <= 0 || g_height <= 0) return make_position(env, 0, 0, 0, -1);
    long n = (long) g_width * g_height, i;
    if ((*env)->GetArrayLength(env, src) < n * 3) return make_position(env, 0, 0, 0, -1);
    jbyte *b = (*env)->GetByteArrayElements(env, src, NULL);
    unsigned char *l = malloc((size_t) n);
    for (i = 0; i < n; i++) l[i] = (unsigned char) (((unsigned char) b[i * 3] * 299 + (unsigned char) b[i * 3 + 1] * 587 + (unsigned char) b[i * 3 + 2] * 114) / 1000);
    (*env)->ReleaseByteArrayElements(env, src, b, JNI_ABORT);
    jobject r = detect(env, l, g_width, g_height);
    free(l);
    return r;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_alretra117S_autoPark_ParkDetection_detectionEnd(JNIEnv *env, jobject thiz) {
    g_width = g_height = 0;
}
