/*
 * Stand-in for TakePhoto (org.devio.takephoto), which no registry serves. Only the members the project calls: asked before each intercepted TakePhoto call whether it may run.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
