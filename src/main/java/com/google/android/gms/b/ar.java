/*
 * Wraps a Context to query the package manager: two methods pass straight through for application
 * and package info, either throwing NameNotFoundException for an unknown package, and a(uid, pkg)
 * checks whether a package belongs to a uid.
 */
package com.google.android.gms.b;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ar {
    protected final Context a;

    public ar(Context context) {
        this.a = context;
    }

    public ApplicationInfo a(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(pkg, flags);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean a(int uid, String pkg) {
        // When f() is false, ownership is checked by listing the uid's packages; otherwise
        // AppOpsManager.checkPackage decides.
        if (!com.google.android.gms.common.a.f.f()) {
            String[] packages = this.a.getPackageManager().getPackagesForUid(uid);
            // A null package name or no package list for the uid gives false.
            if (pkg == null || packages == null) {
                return false;
            }
            for (String packageName : packages) {
                if (pkg.equals(packageName)) {
                    return true;
                }
            }
        } else {
            // checkPackage throws SecurityException when the uid does not own the package, which
            // falls through to false.
            try {
                ((AppOpsManager) this.a.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, pkg);
                return true;
            } catch (SecurityException e) {
            }
        }
        return false;
    }

    public PackageInfo b(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(pkg, flags);
    }
}
