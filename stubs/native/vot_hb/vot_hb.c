/*
 * Stand-in for libvot_hb (native side of com.dordalix.hbsdrone.picDetection.PicDetection);
 * vot_hbV2/vot_hbV2.c builds the same code for PicDetectionV2. There is no trained tracker:
 * initGZ/initGZV2 take the box the user drew (corners init_x, init_y, init_z, init_w in a frame of
 * init_bbox_x x init_bbox_y) and the GZ detection keeps reporting that box, as two entries (the
 * callers read entry 1), until GZDetectionEnd. The RL and SS detectors find nothing.
 */
#include <jni.h>
#include <string.h>

#ifdef PIC_DETECTION_V2
#define DETECTION_CLASS "com/dordalix/hbsdrone/picDetection/PicDetectionV2"
#else
#define DETECTION_CLASS "com/dordalix/hbsdrone/picDetection/PicDetection"
#endif
#define PKG "com/dordalix/hbsdrone/picDetection/"
#define TP "L" PKG "TargetPosition;"
#define DT "L" PKG "DetectionType;"
#define BMP "Landroid/graphics/Bitmap;"
#define STR "Ljava/lang/String;"

static int g_tracking = 0;
static int g_box[4];

static jobjectArray positions(JNIEnv *env, int n) {
    jclass cls = (*env)->FindClass(env, PKG "TargetPosition");
    jobjectArray arr = (*env)->NewObjectArray(env, n, cls, NULL);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(IIII)V");
    int i;
    for (i = 0; i < n; i++) {
        jobject p = (*env)->NewObject(env, cls, ctor, g_box[0], g_box[1], g_box[2], g_box[3]);
        (*env)->SetObjectArrayElement(env, arr, i, p);
    }
    return arr;
}

static jobject init_gz(JNIEnv *env, jboolean has_image, jlong frame_w, jlong frame_h, jint x1, jint y1, jint x2, jint y2) {
    jclass cls = (*env)->FindClass(env, PKG "DetectionType");
    jobject t = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    int ok = has_image && frame_w > 0 && frame_h > 0 && x2 > x1 && y2 > y1;
    if (ok) {
        g_box[0] = x1; g_box[1] = y1; g_box[2] = x2; g_box[3] = y2;
        g_tracking = 1;
    }
    (*env)->SetBooleanField(env, t, (*env)->GetFieldID(env, cls, "has_initialized", "Z"), ok ? JNI_TRUE : JNI_FALSE);
    (*env)->SetIntField(env, t, (*env)->GetFieldID(env, cls, "error_code", "I"), ok ? 0 : -1);
    (*env)->SetIntField(env, t, (*env)->GetFieldID(env, cls, "obj_type", "I"), 0);
    return t;
}

static jobjectArray gz_start(JNIEnv *env, jobject image) {
    return positions(env, g_tracking && image ? 2 : 0);
}

static jobjectArray RLDetectionStart(JNIEnv *env, jobject thiz, jobject bmp) { return positions(env, 0); }
static jobjectArray GZDetectionStart(JNIEnv *env, jobject thiz, jobject bmp) { return gz_start(env, bmp); }
static jobjectArray GZDetectionStartN(JNIEnv *env, jobject thiz, jobject bmp, jint n) { return gz_start(env, bmp); }
static jobjectArray GZDetectionStartV2(JNIEnv *env, jobject thiz, jbyteArray img) { return gz_start(env, img); }
static jobjectArray SSDetectionStart(JNIEnv *env, jobject thiz, jobject bmp, jfloat x) {
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, PKG "SSTargetPosition"), NULL);
}
static void GZDetectionEnd(JNIEnv *env, jobject thiz) { g_tracking = 0; memset(g_box, 0, sizeof g_box); }
static void NoOpEnd(JNIEnv *env, jobject thiz) { }
static jint InitModel(JNIEnv *env, jobject thiz, jstring path) { return 0; }

static jobject initGZ(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                      jfloat count, jint threshold, jstring path) {
    return init_gz(env, bmp != NULL, fw, fh, x1, y1, x2, y2);
}
static jobject initGZScaled(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                            jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model) {
    return init_gz(env, bmp != NULL, fw, fh, x1, y1, x2, y2);
}
static jobject initGZScaledPrint(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                                 jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model, jboolean print) {
    return init_gz(env, bmp != NULL, fw, fh, x1, y1, x2, y2);
}
static jobject initGZV2(JNIEnv *env, jobject thiz, jbyteArray img, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                        jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w) {
    return init_gz(env, img != NULL, fw, fh, x1, y1, x2, y2);
}
static jobject initGZV2Print(JNIEnv *env, jobject thiz, jbyteArray img, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                             jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model, jboolean print) {
    return init_gz(env, img != NULL, fw, fh, x1, y1, x2, y2);
}

static JNINativeMethod methods[] = {
    {"RLDetectionStart", "(" BMP ")[" TP, (void *) RLDetectionStart},
    {"GZDetectionStart", "(" BMP ")[" TP, (void *) GZDetectionStart},
    {"GZDetectionStartV2", "([B)[" TP, (void *) GZDetectionStartV2},
    {"GZDetectionStart", "(" BMP "I)[" TP, (void *) GZDetectionStartN},
    {"SSDetectionStart", "(" BMP "F)[L" PKG "SSTargetPosition;", (void *) SSDetectionStart},
    {"RLDetectionEnd", "()V", (void *) NoOpEnd},
    {"GZDetectionEnd", "()V", (void *) GZDetectionEnd},
    {"SSDetectionEnd", "()V", (void *) NoOpEnd},
    {"initRL", "(" STR ")I", (void *) InitModel},
    {"initSS", "(" STR ")I", (void *) InitModel},
    {"initGZ", "(" BMP "JJIIIIFI" STR ")" DT, (void *) initGZ},
#ifdef PIC_DETECTION_V2
    {"initGZ", "(" BMP "JJIIIIFI" STR "II" STR "Z)" DT, (void *) initGZScaledPrint},
    {"initGZV2", "([BJJIIIIFI" STR "II" STR "Z)" DT, (void *) initGZV2Print},
#else
    {"initGZ", "(" BMP "JJIIIIFI" STR "II" STR ")" DT, (void *) initGZScaled},
    {"initGZV2", "([BJJIIIIFI" STR "II)" DT, (void *) initGZV2},
#endif
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass cls = (*env)->FindClass(env, DETECTION_CLASS);
    if (!cls) return JNI_ERR;
    if ((*env)->RegisterNatives(env, cls, methods, sizeof methods / sizeof methods[0]) != 0) return JNI_ERR;
    return JNI_VERSION_1_6;
}
