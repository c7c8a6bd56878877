/*
 * Holds an app's version name, version code and package name, which Gson writes under the keys
 * version, versionCode and packageName. All three fields are final and set only by the
 * constructor. To change one value, the static copy picks which old values to keep according to
 * the mask and then calls the instance copy to build a new object. equals, hashCode and toString
 * all walk the same three fields in the same order, so a field added to one of them has to be
 * added to the others for equal objects to keep hashing alike.
 */
package co.ab180.airbridge.internal.model;

import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;
import com.google.internal.Sa;

public final class AppInfo {

    @SerializedName("version")
    private final String version;

    @SerializedName("versionCode")
    private final String versionCode;

    @SerializedName("packageName")
    private final String packageName;

    public AppInfo(String version, String versionCode, String packageName) {
        this.version = version;
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static AppInfo copy(AppInfo appInfo, String version, String versionCode, String packageName, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) keeps this object's version and packageName and takes
        // versionCode from the argument. Mask 0 uses all three arguments, and mask 7 returns a
        // field-for-field duplicate.
        if ((mask & 1) != 0) {
            version = appInfo.version;
        }

        if ((mask & 2) != 0) {
            versionCode = appInfo.versionCode;
        }

        if ((mask & 4) != 0) {
            packageName = appInfo.packageName;
        }

        return appInfo.copy(version, versionCode, packageName);
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns the same field as getPackageName, just as getVersionCodeValue mirrors
     * getVersionCode, so either accessor gives the same result.
     */
    public final String getPackageNameValue() {
        return this.packageName;
    }

    public final String getVersionName() {
        return this.version;
    }


    @Override
    public boolean equals(Object o) {
        // A reference to itself is equal at once. Otherwise the other object must be an AppInfo
        // whose three fields each pass Kg0.b, and null or any other class gives false.
        if (this != o) {
            if (o instanceof AppInfo) {
                AppInfo other = (AppInfo) o;
                if (Kg0.b(this.version, other.version)
                        && Kg0.b(this.versionCode, other.versionCode)
                        && Kg0.b(this.packageName, other.packageName)) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    public final String getVersionCodeValue() {
        return this.versionCode;
    }

    @Override
    public int hashCode() {
        String value = this.version;
        // A null field adds 0, so an AppInfo with all three fields null hashes to 0. Otherwise the
        // result is (h(version)*31 + h(versionCode))*31 + h(packageName) in int arithmetic, which
        // may wrap around.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.versionCode;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        String name = this.packageName;
        return hash + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AppInfo(version=")
                .append(this.version)
                .append(", versionCode=")
                .append(this.versionCode)
                .append(", packageName=");

        // The builder stops after "packageName="; it goes to Sa.b together with the package name
        // and the closing parenthesis.
        return Sa.b(builder, this.packageName, ")");
    }

    /**
     * Builds a new AppInfo from exactly these values and never falls back to this object's fields,
     * so a null argument is stored as null.
     */
    public final AppInfo copy(String version, String versionCode, String packageName) {
        return new AppInfo(version, versionCode, packageName);
    }

    /**
     * getVersion and getVersionName both return this same field.
     */
    public final String getVersion() {
        return this.version;
    }
}
