/*
 * Stand-in for libandroid_decode2 (native side of com.dordalix.hbsdrone.videoDecode.Decode).
 * It does not decode H.264: it reads the stream's size from each SPS, counts the units it gets,
 * reports the interval between units through Decode.frameInterval, and converts ARGB bitmaps and
 * YUV420 planes to RGB24 (or BGR24), handing the result to Decode.mCallBack.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>

static int g_width = 0;
static int g_height = 0;
static long long g_last_us = 0;
static int g_units = 0;

/* ---- SPS parsing (ITU-T H.264 7.3.2.1.1) ---- */
typedef struct { const uint8_t *p; int len; int bit; } bits_t;

static int read_bit(bits_t *b) {
    int byte = b->bit >> 3;
    int v = byte < b->len ? (b->p[byte] >> (7 - (b->bit & 7))) & 1 : 0;
    b->bit++;
    return v;
}
static unsigned read_bits(bits_t *b, int n) {
    unsigned v = 0;
    while (n-- > 0) v = (v << 1) | (unsigned) read_bit(b);
    return v;
}
static unsigned read_ue(bits_t *b) {
    int zeros = 0;
    while (b->bit < b->len * 8 && read_bit(b) == 0) zeros++;
    if (zeros > 31) return 0;
    return (1u << zeros) - 1 + read_bits(b, zeros);
}
static int read_se(bits_t *b) {
    unsigned v = read_ue(b);
    return (v & 1) ? (int) ((v + 1) / 2) : -(int) (v / 2);
}
static void skip_scaling_list(bits_t *b, int size) {
    int last = 8, next = 8, j;
    for (j = 0; j < size; j++) {
        if (next != 0) next = (last + read_se(b) + 256) % 256;
        last = next == 0 ? last : next;
    }
}

/* rbsp: the SPS payload after the NAL header, emulation-prevention bytes removed. */
static void parse_sps(const uint8_t *nal, int len) {
    uint8_t *rbsp = malloc(len);
    int n = 0, i, zeros = 0;
    if (!rbsp) return;
    for (i = 1; i < len; i++) {
        if (zeros >= 2 && nal[i] == 0x03) { zeros = 0; continue; }
        zeros = nal[i] == 0 ? zeros + 1 : 0;
        rbsp[n++] = nal[i];
    }
    bits_t b = { rbsp, n, 0 };
    unsigned profile = read_bits(&b, 8);
    read_bits(&b, 16); /* constraint flags, level */
    read_ue(&b);       /* seq_parameter_set_id */
    unsigned chroma = 1;
    if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 ||
        profile == 83 || profile == 86 || profile == 118 || profile == 128) {
        chroma = read_ue(&b);
        if (chroma == 3) read_bit(&b);
        read_ue(&b); read_ue(&b); read_bit(&b);
        if (read_bit(&b)) {
            for (i = 0; i < (chroma != 3 ? 8 : 12); i++)
                if (read_bit(&b)) skip_scaling_list(&b, i < 6 ? 16 : 64);
        }
    }
    read_ue(&b); /* log2_max_frame_num_minus4 */
    unsigned poc = read_ue(&b);
    if (poc == 0) {
        read_ue(&b);
    } else if (poc == 1) {
        read_bit(&b); read_se(&b); read_se(&b);
        unsigned cycle = read_ue(&b);
        for (i = 0; i < (int) cycle && b.bit < n * 8; i++) read_se(&b);
    }
    read_ue(&b); read_bit(&b);
    unsigned w_mbs = read_ue(&b) + 1;
    unsigned h_units = read_ue(&b) + 1;
    unsigned frame_mbs_only = read_bit(&b);
    if (!frame_mbs_only) read_bit(&b);
    read_bit(&b);
    int width = (int) w_mbs * 16;
    int height = (int) ((2 - frame_mbs_only) * h_units * 16);
    if (read_bit(&b)) {
        unsigned l = read_ue(&b), r = read_ue(&b), t = read_ue(&b), bo = read_ue(&b);
        int cx = chroma == 0 || chroma == 3 ? 1 : 2;
        int cy = (chroma == 1 ? 2 : 1) * (2 - (int) frame_mbs_only);
        width -= cx * (int) (l + r);
        height -= cy * (int) (t + bo);
    }
    if (width > 0 && height > 0) { g_width = width; g_height = height; }
    free(rbsp);
}

static long long now_us(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return (long long) tv.tv_sec * 1000000LL + tv.tv_usec;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_init(JNIEnv *env, jobject thiz, jobject surface, jboolean hw) {
    g_width = g_height = 0; g_last_us = 0; g_units = 0;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_process(JNIEnv *env, jobject thiz, jbyteArray bytes, jint length, jboolean sync, jint flag) {
    jsize total = (*env)->GetArrayLength(env, bytes);
    if (length > total) length = total;
    if (length <= 0) return;
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    const uint8_t *p = (const uint8_t *) data;
    int i = 0;
    while (i + 3 < length) {
        int sc = (p[i] == 0 && p[i + 1] == 0 && p[i + 2] == 1) ? 3
               : (i + 4 < length && p[i] == 0 && p[i + 1] == 0 && p[i + 2] == 0 && p[i + 3] == 1) ? 4 : 0;
        if (!sc) { i++; continue; }
        int start = i + sc, end = start;
        while (end + 2 < length && !(p[end] == 0 && p[end + 1] == 0 && (p[end + 2] == 1 || (end + 3 < length && p[end + 2] == 0 && p[end + 3] == 1)))) end++;
        if (end + 2 >= length) end = length;
        if (start < end) {
            int type = p[start] & 0x1f;
            if (type == 7) parse_sps(p + start, end - start);
            if (type == 1 || type == 5) g_units++;
        }
        i = end;
    }
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    long long t = now_us();
    if (g_last_us != 0) {
        jclass cls = (*env)->GetObjectClass(env, thiz);
        jmethodID m = (*env)->GetMethodID(env, cls, "frameInterval", "(I)V");
        if (m) (*env)->CallVoidMethod(env, thiz, m, (jint) (t - g_last_us));
    }
    g_last_us = t;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_stop(JNIEnv *env, jobject thiz) {
    g_last_us = 0;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_flush(JNIEnv *env, jobject thiz) {
    g_last_us = 0;
    g_units = 0;
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_Reset(JNIEnv *env, jobject thiz) {
    g_width = g_height = 0; g_last_us = 0; g_units = 0;
}

/* No size is known before the first SPS. */
JNIEXPORT jobject JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_getVideoInfo(JNIEnv *env, jobject thiz) {
    if (g_width <= 0 || g_height <= 0) return NULL;
    jclass cls = (*env)->FindClass(env, "com/dordalix/hbsdrone/videoDecode/VideoInfo");
    if (!cls) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(II)V");
    return ctor ? (*env)->NewObject(env, cls, ctor, g_width, g_height) : NULL;
}

static void hand_back(JNIEnv *env, jobject thiz, const uint8_t *rgb, int size) {
    jbyteArray out = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, out, 0, size, (const jbyte *) rgb);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID m = (*env)->GetMethodID(env, cls, "mCallBack", "([B)V");
    if (m) (*env)->CallVoidMethod(env, thiz, m, out);
}

/* Reads width x height pixels (at most the bitmap's own size) and hands them back as RGB24. */
JNIEXPORT jboolean JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_ARGB2RGB(JNIEnv *env, jobject thiz, jobject bitmap, jint width, jint height) {
    if (!bitmap) return JNI_FALSE;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint bw = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint bh = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (width <= 0 || width > bw) width = bw;
    if (height <= 0 || height > bh) height = bh;
    if (width <= 0 || height <= 0) return JNI_FALSE;
    jintArray px = (*env)->NewIntArray(env, width * height);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), px, 0, width, 0, 0, width, height);
    if ((*env)->ExceptionCheck(env)) return JNI_FALSE;
    jint *argb = (*env)->GetIntArrayElements(env, px, NULL);
    uint8_t *rgb = malloc((size_t) width * height * 3);
    int i;
    for (i = 0; i < width * height; i++) {
        rgb[i * 3] = (argb[i] >> 16) & 0xff;
        rgb[i * 3 + 1] = (argb[i] >> 8) & 0xff;
        rgb[i * 3 + 2] = argb[i] & 0xff;
    }
    (*env)->ReleaseIntArrayElements(env, px, argb, JNI_ABORT);
    hand_back(env, thiz, rgb, width * height * 3);
    free(rgb);
    return JNI_TRUE;
}

/* Packs RGB24 triplets into opaque ARGB ints; size is the number of bytes to read. */
JNIEXPORT jintArray JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_byteArrayMergeToIntArray(JNIEnv *env, jobject thiz, jbyteArray bytes, jint size) {
    jsize total = (*env)->GetArrayLength(env, bytes);
    if (size > total) size = total;
    int n = size > 0 ? size / 3 : 0, i;
    jintArray out = (*env)->NewIntArray(env, n);
    if (n == 0) return out;
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    jint *px = malloc(sizeof(jint) * n);
    for (i = 0; i < n; i++)
        px[i] = (jint) (0xff000000u | ((uint8_t) b[i * 3] << 16) | ((uint8_t) b[i * 3 + 1] << 8) | (uint8_t) b[i * 3 + 2]);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    (*env)->SetIntArrayRegion(env, out, 0, n, px);
    free(px);
    return out;
}

static uint8_t clamp(int v) { return v < 0 ? 0 : v > 255 ? 255 : (uint8_t) v; }

static void yuv_to_rgb(JNIEnv *env, jobject thiz, jbyteArray y, jint ys, jbyteArray u, jint us, jbyteArray v, jint vs,
                       jint sw, jint sh, jint dw, jint dh, jboolean rgb24) {
    if (sw <= 0 || sh <= 0 || dw <= 0 || dh <= 0) return;
    jsize yl = (*env)->GetArrayLength(env, y), ul = (*env)->GetArrayLength(env, u), vl = (*env)->GetArrayLength(env, v);
    jbyte *Y = (*env)->GetByteArrayElements(env, y, NULL);
    jbyte *U = (*env)->GetByteArrayElements(env, u, NULL);
    jbyte *V = (*env)->GetByteArrayElements(env, v, NULL);
    uint8_t *out = malloc((size_t) dw * dh * 3);
    int r, c;
    for (r = 0; r < dh; r++) {
        int sr = (int) ((long long) r * sh / dh);
        for (c = 0; c < dw; c++) {
            int sc = (int) ((long long) c * sw / dw);
            int yi = sr * ys + sc, ui = (sr / 2) * us + sc / 2, vi = (sr / 2) * vs + sc / 2;
            int yy = yi < yl ? (uint8_t) Y[yi] : 0;
            int uu = (ui < ul ? (uint8_t) U[ui] : 128) - 128;
            int vv = (vi < vl ? (uint8_t) V[vi] : 128) - 128;
            int cc = yy - 16 < 0 ? 0 : yy - 16;
            uint8_t R = clamp((298 * cc + 409 * vv + 128) >> 8);
            uint8_t G = clamp((298 * cc - 100 * uu - 208 * vv + 128) >> 8);
            uint8_t B = clamp((298 * cc + 516 * uu + 128) >> 8);
            uint8_t *o = out + ((size_t) r * dw + c) * 3;
            o[0] = rgb24 ? R : B; o[1] = G; o[2] = rgb24 ? B : R;
        }
    }
    (*env)->ReleaseByteArrayElements(env, y, Y, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, u, U, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, v, V, JNI_ABORT);
    hand_back(env, thiz, out, dw * dh * 3);
    free(out);
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_yuv420ToRgb24(JNIEnv *env, jobject thiz,
        jbyteArray y, jint ys, jbyteArray u, jint us, jbyteArray v, jint vs, jint w, jint h, jboolean rgb24) {
    yuv_to_rgb(env, thiz, y, ys, u, us, v, vs, w, h, w, h, rgb24);
}

JNIEXPORT void JNICALL Java_com_dordalix_hbsdrone_videoDecode_Decode_yuv420ToRgbScaled(JNIEnv *env, jobject thiz,
        jbyteArray y, jint ys, jbyteArray u, jint us, jbyteArray v, jint vs, jint sw, jint sh, jint dw, jint dh, jboolean rgb24) {
    yuv_to_rgb(env, thiz, y, ys, u, us, v, vs, sw, sh, dw, dh, rgb24);
}
