/*
 * Stand-in for libvot_hb (native side of com.dordalix.hbsdrone.picDetection.PicDetection);
 * vot_hbV2/vot_hbV2.c builds the same code for PicDetectionV2. There is no trained tracker:
 * initGZ/initGZV2 take the box the user drew (corners init_x, init_y, init_z, init_w in the frame
 * they are given: a Bitmap, or RGB24 / luma bytes of init_bbox_x x init_bbox_y, the whole decoded
 * frame) and keep its picture, as the mean brightness of 8 x 8 cells. Each GZ detection looks for
 * that picture in the new frame near where the box was (template matching over the whole box,
 * inside the frame) and reports the best place, in that frame's pixels, as two entries (the callers
 * read entry 1). Where no place inside the frame matches it any more (mean cell difference over
 * LOST_DIFF: the target changed, was covered or left the frame), the target is lost: the entries
 * are all 0, and later frames still look for it where it was last seen. GZDetectionEnd forgets it.
 * The RL and SS detectors find nothing. The tracker state is shared: two tracker threads may call
 * at once, so each entry point that uses it holds one lock throughout (LOCKED).
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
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

#define CELLS 8
#define LOST_DIFF 24
#define MAX_SEARCH 64

static int g_tracking = 0;
static int g_box[4];
static int g_found = 0;
static double g_template[CELLS * CELLS];
static long g_frame_w, g_frame_h;
/* The frame being looked at, as the integral image of its brightness: (w + 1) x (h + 1). */
static unsigned int *g_sum = NULL;
static int g_w, g_h;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
/* The body of an entry point that returns what expr gives, worked out under the lock. */
#define LOCKED(type, expr) { type r; pthread_mutex_lock(&g_lock); r = (expr); pthread_mutex_unlock(&g_lock); return r; }

static void set_frame(const unsigned char *luma, int w, int h) {
    int x, y;
    free(g_sum);
    g_sum = calloc((size_t) (w + 1) * (h + 1), sizeof *g_sum);
    g_w = g_sum ? w : 0; g_h = g_sum ? h : 0;
    for (y = 0; g_sum && y < h; y++) {
        unsigned int row = 0;
        for (x = 0; x < w; x++) {
            row += luma[(size_t) y * w + x];
            g_sum[(size_t) (y + 1) * (w + 1) + x + 1] = g_sum[(size_t) y * (w + 1) + x + 1] + row;
        }
    }
}

static int luma(int r, int g, int b) { return (r * 299 + g * 587 + b * 114) / 1000; }

/* Reads a Bitmap through Bitmap.getPixels; returns 0 if there is none. */
static int load_bitmap(JNIEnv *env, jobject bmp) {
    if (!bmp) return 0;
    jclass bc = (*env)->GetObjectClass(env, bmp);
    jint w = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (w <= 0 || h <= 0) return 0;
    jintArray px = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), px, 0, w, 0, 0, w, h);
    jint *p = (*env)->GetIntArrayElements(env, px, NULL);
    unsigned char *l = malloc((size_t) w * h);
    int i;
    for (i = 0; l && i < w * h; i++) l[i] = (unsigned char) luma((p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255);
    (*env)->ReleaseIntArrayElements(env, px, p, JNI_ABORT);
    if (!l) return 0;
    set_frame(l, w, h);
    free(l);
    return 1;
}

/* Reads w x h RGB24 bytes (as the decoder hands them over), or a luma plane first. */
static int load_bytes(JNIEnv *env, jbyteArray img, long w, long h) {
    if (!img || w <= 0 || h <= 0) return 0;
    jsize n = (*env)->GetArrayLength(env, img);
    if (n < w * h) return 0;
    jbyte *b = (*env)->GetByteArrayElements(env, img, NULL);
    const unsigned char *u = (const unsigned char *) b;
    unsigned char *l = malloc((size_t) w * h);
    long i;
    for (i = 0; l && i < w * h; i++) l[i] = n >= w * h * 3 ? (unsigned char) luma(u[3 * i], u[3 * i + 1], u[3 * i + 2]) : u[i];
    (*env)->ReleaseByteArrayElements(env, img, b, JNI_ABORT);
    if (!l) return 0;
    set_frame(l, (int) w, (int) h);
    free(l);
    return 1;
}

/* The mean brightness of the 8 x 8 cells of a box of the frame. */
static void cells(int x, int y, int bw, int bh, double *out) {
    int i, j;
    for (j = 0; j < CELLS; j++) {
        for (i = 0; i < CELLS; i++) {
            int x0 = x + i * bw / CELLS, x1 = x + (i + 1) * bw / CELLS;
            int y0 = y + j * bh / CELLS, y1 = y + (j + 1) * bh / CELLS;
            if (x1 == x0) x1++;
            if (y1 == y0) y1++;
            size_t s = (size_t) g_w + 1;
            double sum = (double) g_sum[y1 * s + x1] - g_sum[y0 * s + x1] - g_sum[y1 * s + x0] + g_sum[y0 * s + x0];
            out[j * CELLS + i] = sum / ((double) (x1 - x0) * (y1 - y0));
        }
    }
}

/* Looks for the kept picture near the last box; moves the box there, or marks the target lost. */
static void track(void) {
    int bw = g_box[2] - g_box[0], bh = g_box[3] - g_box[1];
    int r = (bw > bh ? bw : bh) / 2 + 4, dx, dy, best_x = 0, best_y = 0, best_d = 0;
    double best = -1, c[CELLS * CELLS];
    if (r > MAX_SEARCH) r = MAX_SEARCH;
    for (dy = -r; dy <= r; dy++) {
        for (dx = -r; dx <= r; dx++) {
            int x = g_box[0] + dx, y = g_box[1] + dy, k, d = abs(dx) + abs(dy);
            double cost = 0;
            if (x < 0 || y < 0 || x + bw > g_w || y + bh > g_h) continue;
            cells(x, y, bw, bh, c);
            for (k = 0; k < CELLS * CELLS; k++) cost += c[k] > g_template[k] ? c[k] - g_template[k] : g_template[k] - c[k];
            cost /= CELLS * CELLS;
            if (best < 0 || cost < best || (cost == best && d < best_d)) { best = cost; best_x = x; best_y = y; best_d = d; }
        }
    }
    g_found = best >= 0 && best <= LOST_DIFF;
    if (g_found) {
        g_box[0] = best_x; g_box[1] = best_y; g_box[2] = best_x + bw; g_box[3] = best_y + bh;
    }
}

static jobjectArray positions(JNIEnv *env, int n) {
    jclass cls = (*env)->FindClass(env, PKG "TargetPosition");
    jobjectArray arr = (*env)->NewObjectArray(env, n, cls, NULL);
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(IIII)V");
    int i;
    for (i = 0; i < n; i++) {
        jobject p = g_found ? (*env)->NewObject(env, cls, ctor, g_box[0], g_box[1], g_box[2], g_box[3])
                            : (*env)->NewObject(env, cls, ctor, 0, 0, 0, 0);
        (*env)->SetObjectArrayElement(env, arr, i, p);
    }
    return arr;
}

static jobject init_gz(JNIEnv *env, int has_image, jlong frame_w, jlong frame_h, jint x1, jint y1, jint x2, jint y2) {
    jclass cls = (*env)->FindClass(env, PKG "DetectionType");
    jobject t = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    int ok = has_image && frame_w > 0 && frame_h > 0 && x1 >= 0 && y1 >= 0 && x2 > x1 && y2 > y1 && x2 <= g_w && y2 <= g_h;
    if (ok) {
        g_box[0] = x1; g_box[1] = y1; g_box[2] = x2; g_box[3] = y2;
        g_frame_w = frame_w; g_frame_h = frame_h;
        cells(x1, y1, x2 - x1, y2 - y1, g_template);
        g_tracking = 1;
        g_found = 1;
    }
    (*env)->SetBooleanField(env, t, (*env)->GetFieldID(env, cls, "has_initialized", "Z"), ok ? JNI_TRUE : JNI_FALSE);
    (*env)->SetIntField(env, t, (*env)->GetFieldID(env, cls, "error_code", "I"), ok ? 0 : -1);
    (*env)->SetIntField(env, t, (*env)->GetFieldID(env, cls, "obj_type", "I"), 0);
    return t;
}

static jobjectArray gz_start(JNIEnv *env, int has_frame) {
    if (!g_tracking || !has_frame) return positions(env, 0);
    track();
    return positions(env, 2);
}

static jobjectArray RLDetectionStart(JNIEnv *env, jobject thiz, jobject bmp) { return positions(env, 0); }
static jobjectArray GZDetectionStart(JNIEnv *env, jobject thiz, jobject bmp) LOCKED(jobjectArray, gz_start(env, load_bitmap(env, bmp)))
static jobjectArray GZDetectionStartN(JNIEnv *env, jobject thiz, jobject bmp, jint n) LOCKED(jobjectArray, gz_start(env, load_bitmap(env, bmp)))
static jobjectArray GZDetectionStartV2(JNIEnv *env, jobject thiz, jbyteArray img) LOCKED(jobjectArray, gz_start(env, load_bytes(env, img, g_frame_w, g_frame_h)))
static jobjectArray SSDetectionStart(JNIEnv *env, jobject thiz, jobject bmp, jfloat x) {
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, PKG "SSTargetPosition"), NULL);
}
static void GZDetectionEnd(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_lock);
    g_tracking = 0; g_found = 0; memset(g_box, 0, sizeof g_box);
    pthread_mutex_unlock(&g_lock);
}
static void NoOpEnd(JNIEnv *env, jobject thiz) { }
static jint InitModel(JNIEnv *env, jobject thiz, jstring path) { return 0; }

static jobject initGZ(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                      jfloat count, jint threshold, jstring path) {
    LOCKED(jobject, init_gz(env, load_bitmap(env, bmp), fw, fh, x1, y1, x2, y2))
}
static jobject initGZScaled(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                            jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model) {
    LOCKED(jobject, init_gz(env, load_bitmap(env, bmp), fw, fh, x1, y1, x2, y2))
}
static jobject initGZScaledPrint(JNIEnv *env, jobject thiz, jobject bmp, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                                 jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model, jboolean print) {
    LOCKED(jobject, init_gz(env, load_bitmap(env, bmp), fw, fh, x1, y1, x2, y2))
}
static jobject initGZV2(JNIEnv *env, jobject thiz, jbyteArray img, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                        jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w) {
    LOCKED(jobject, init_gz(env, load_bytes(env, img, fw, fh), fw, fh, x1, y1, x2, y2))
}
static jobject initGZV2Print(JNIEnv *env, jobject thiz, jbyteArray img, jlong fw, jlong fh, jint x1, jint y1, jint x2, jint y2,
                             jfloat count, jint threshold, jstring path, jint scale_type, jint scale_w, jstring model, jboolean print) {
    LOCKED(jobject, init_gz(env, load_bytes(env, img, fw, fh), fw, fh, x1, y1, x2, y2))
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
