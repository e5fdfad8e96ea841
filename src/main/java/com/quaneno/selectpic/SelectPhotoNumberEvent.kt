/*
 * SelectPhotoFragment treats index 1 with an Int objct as the selected count.
 */
package com.quaneno.selectpic

class SelectPhotoNumberEvent(var index: Any?, var objct: Any?)
