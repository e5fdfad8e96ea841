/*
 * Stand-in for libhbs_cv (native side of com.dordalix.hbsdrone.calHistogram.CalHistogram).
 * Both methods return the 256-bin luminance histogram of an image, each bin the share of pixels
 * (the bins add up to 1): from a Bitmap (read through Bitmap.getPixels) or from RGB24 bytes.
 */
#include <jni.h>
#include <stdlib.h>

#define BINS 256

static int luma(int r, int g, int b) {
    return (r * 299 + g * 587 + b * 114) / 1000;
}

static jfloatArray to_array(JNIEnv *env, const double *counts, long total) {
    jfloat out[BINS];
    int i;
    for (i = 0; i < BINS; i++) out[i] = total > 0 ? (jfloat) (counts[i] / (double) total) : 0.0f;
    jfloatArray arr = (*env)->NewFloatArray(env, BINS);
    (*env)->SetFloatArrayRegion(env, arr, 0, BINS, out);
    return arr;
}

JNIEXPORT jfloatArray JNICALL Java_com_dordalix_hbsdrone_calHistogram_CalHistogram_calHistogramFromHard(JNIEnv *env, jobject thiz, jobject bitmap) {
    double counts[BINS] = {0};
    if (!bitmap) return to_array(env, counts, 0);
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (w <= 0 || h <= 0) return to_array(env, counts, 0);
    jintArray px = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), px, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jint *p = (*env)->GetIntArrayElements(env, px, NULL);
    long i;
    for (i = 0; i < (long) w * h; i++) counts[luma((p[i] >> 16) & 0xff, (p[i] >> 8) & 0xff, p[i] & 0xff)]++;
    (*env)->ReleaseIntArrayElements(env, px, p, JNI_ABORT);
    return to_array(env, counts, (long) w * h);
}

/* data holds width x height RGB24 pixels; a shorter array is read as far as it goes. */
JNIEXPORT jfloatArray JNICALL Java_com_dordalix_hbsdrone_calHistogram_CalHistogram_calHistogramFromSoft(JNIEnv *env, jobject thiz, jbyteArray data, jint width, jint height) {
    double counts[BINS] = {0};
    if (!data || width <= 0 || height <= 0) return to_array(env, counts, 0);
    long n = (long) width * height, len = (*env)->GetArrayLength(env, data) / 3, i;
    if (n > len) n = len;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    for (i = 0; i < n; i++) counts[luma((unsigned char) b[i * 3], (unsigned char) b[i * 3 + 1], (unsigned char) b[i * 3 + 2])]++;
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return to_array(env, counts, n);
}
