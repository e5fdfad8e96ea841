/*
 * Stand-in for libvot_hbV2 (native side of com.dordalix.hbsdrone.picDetection.PicDetectionV2):
 * the code of vot_hb/vot_hb.c, registered on PicDetectionV2 with its own initGZ/initGZV2 forms.
 */
#define PIC_DETECTION_V2
#include "../vot_hb/vot_hb.c"
