package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import androidx.fragment.app.Fragment

/**
 * Base of the H717 video-setting pages shown in CameraSettingFragmentH717A's fragmentLay.
 */
abstract class BaseCamVideoSet : Fragment()
