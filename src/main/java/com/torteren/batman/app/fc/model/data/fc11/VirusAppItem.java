/*
 * Describes one app item: name, package, version, risk level, file path and name, and virus type.
 * It travels between components as a Parcelable, and writeToParcel writes fields in the same order
 * the Parcel constructor reads them. The icon, and the name when it is missing, are looked up by
 * package name in AppListManager's app list, with getApps called first when that list is null.
 * uninstall opens the system uninstall screen for the package from the given activity and asks for
 * a result.
 */
package com.torteren.batman.app.fc.model.data.fc11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.AppListManager;
import com.torteren.batman.lib.utils.AppLockAppInfo;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

import java.util.Iterator;
import java.util.List;

import json.JsonKey;

public class VirusAppItem extends BaseAppItem {
  /**
   * JsonKey annotations map these three fields to JSON keys; the remaining fields carry none.
   */
  @JsonKey("app_name") protected String appName;
  @JsonKey("package_name") protected String packageName;
  @JsonKey("virus_type") protected String virusType;
  /**
   * CREATOR rebuilds items through the Parcel constructor; newArray only allocates an empty array
   * of the requested size.
   */
  public static final Creator<VirusAppItem> CREATOR = new Creator<VirusAppItem>() {
    public final VirusAppItem createFromParcel(Parcel parcel) {
      return new VirusAppItem(parcel);
    }

    public final VirusAppItem[] newArray(int i) {
      return new VirusAppItem[i];
    }
  };
  public final String fileName;
  public final String filePath;
  public final int riskLevel;
  public final String version;
  /**
   * checked is not written to the parcel, so an item read back from a parcel always starts with
   * checked false.
   */
  public boolean checked;

  public final int describeContents() { return 0; }

  public final Drawable getIcon() {
    AppListManager instance = AppListManager.getInstance();
    String str = this.packageName;
    List<AppLockAppInfo> list = instance.apps;
    if (list == null) {
      instance.getApps();
    }
    Drawable drawable = null;
    // Returns the first matching app's icon, or null when no entry has this package name.
    for (AppLockAppInfo appLockAppInfo : instance.apps) {
      if (TextUtils.equals(str, appLockAppInfo.packageName)) {
        drawable = appLockAppInfo.icon;
        return drawable;
      }
    }
    return drawable;
  }

  @Override
  public final String getName() {
    return getAppName();
  }

  @Override
  public final String getSummary() {
    return ContextHolder.getContext().getString(R.string.q3);
  }

  public final String getVirusType() {
    return this.virusType;
  }

  public final String getPackageName() {
    return this.packageName;
  }

  /**
   * Returns the same field as getVirusType.
   */
  public final String getType() {
    return this.virusType;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.appName);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.packageName);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.version);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.riskLevel);
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.filePath);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.fileName);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.virusType);
    sb.append('\'');
    sb.append(StringDecoder.decryptString("", ""));
    sb.append(this.checked);
    sb.append('}');

    return sb.toString();
  }

  /**
   * Field order here must stay identical to the reads in VirusAppItem(Parcel); checked is left
   * out.
   */
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.appName);
    parcel.writeString(this.packageName);
    parcel.writeString(this.version);
    parcel.writeInt(this.riskLevel);
    parcel.writeString(this.filePath);
    parcel.writeString(this.fileName);
    parcel.writeString(this.virusType);
  }

  public final String getAppName() {
    // An empty or null name is replaced by the looked-up app name, or by "Unknow App" when nothing
    // matches, and stored in the field so later calls skip the lookup.
    if (TextUtils.isEmpty(this.appName)) {
      AppListManager instance = AppListManager.getInstance();
      String pkg = this.packageName;
      List<AppLockAppInfo> list = instance.apps;
      String name = "Unknow App";
      if (list == null) {
        instance.getApps();
      }
      Iterator<AppLockAppInfo> it = instance.apps.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        AppLockAppInfo appLockAppInfo = it.next();
        if (TextUtils.equals(pkg, appLockAppInfo.packageName)) {
          name = appLockAppInfo.appName;
          break;
        }
      }
      this.appName = name;
    }
    return this.appName;
  }

  public final void uninstall(Context context) {
    // A "package" scheme URI carrying the package name identifies which app the uninstaller
    // removes.
    Uri fromParts = Uri.fromParts("package", this.packageName, null);
    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", fromParts);
    // RETURN_RESULT asks the uninstaller to report the outcome, which arrives under request code
    // 924; the cast requires callers to pass an Activity as the context.
    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
    ((Activity) context).startActivityForResult(intent, 924);
  }

  /**
   * Reads fields in the exact order writeToParcel wrote them; any change there must be mirrored
   * here.
   */
  public VirusAppItem(Parcel parcel) {
    this.appName = parcel.readString();
    this.packageName = parcel.readString();
    this.version = parcel.readString();
    this.riskLevel = parcel.readInt();
    this.filePath = parcel.readString();
    this.fileName = parcel.readString();
    this.virusType = parcel.readString();
  }

  public VirusAppItem(String appName, String packageName, String version, int riskLevel, String filePath, String fileName, String virusType) {
    this.appName = appName;
    this.packageName = packageName;
    this.version = version;
    this.riskLevel = riskLevel;
    this.filePath = filePath;
    this.fileName = fileName;
    this.virusType = virusType;
  }
}
