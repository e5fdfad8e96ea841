/*
 * Every callback has an empty body, so a subclass overrides only the ones it needs. The
 * no-argument onDenied is called just before the string form.
 */
package com.briverel.hubsanlib.commonutils.permission;

import java.util.List;

/**
 * 权限申请结果：onResult 总会收到被拒绝的权限（全部允许时为空列表），
 * 之后全部允许调 onGranted，否则调 onDenied。
 */
public abstract class ResultListener {

    public void onGranted() {
    }

    public void onDenied() {
    }

    /** 被拒绝的权限，以逗号分隔 */
    public void onDenied(String deniedPermissions) {
    }

    public void onResult(List<String> deniedPermission) {
    }
}
