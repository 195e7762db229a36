/*
 * Static probes of device, system and app facts. Each one reads a platform API or a system file
 * directly and keeps no state. Where a read can fail, it is caught and reported as an empty string
 * or 0, so callers get a value rather than an exception.
 */
package com.ds.report;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息读取，设备拒绝时返回空串或 0
 */
public class SystemUtil {

    public static String getDeviceParams(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null, which is turned into an empty string.
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Each memory getter fills a fresh MemoryInfo, so the total and the free figure are sampled at
     * separate moments.
     */
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getSystemMemory(Context context) {
        // Total RAM in bytes.
        return memoryInfo(context).totalMem;
    }

    public static long getSystemRemain_memory(Context context) {
        // Currently available RAM in bytes.
        return memoryInfo(context).availMem;
    }

    public static String getSystemCpuName() {
        return Build.HARDWARE;
    }

    public static int getSystemCpuCount() {
        // The count of processors available to the VM, which can be lower than the physical core
        // count.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * cpu0 的最高频率（kHz）
     */
    public static long getcpu_max_frequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // A missing or unreadable file, an empty file (readLine returns null) or non-numeric
            // text all end in the catch and return 0; try-with-resources closes the reader.
            return Long.parseLong(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getSystemDiskSize() {
        // Measures the /data partition in bytes; the next method reads the free part of the same
        // path.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getSystemRemainDiskSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static String getDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height follow the current orientation, so rotating the device turns 1080*2340
        // into 2340*1080.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 0 无网络，1 wifi，2 移动网络
     */
    public static int getNetwordType(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            // Any connected type other than wifi, including ethernet, counts as 2.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (SecurityException e) {
            return 0;
        }
    }

    /**
     * 第一个非回环的 IPv4 地址
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first match in interface enumeration order, which can be a VPN
                    // or cellular address; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A SocketException from enumerating the interfaces gives an empty string, the same as
            // finding no address.
            return "";
        }
        return "";
    }

    public static String getSdkName() {
        // API level 30 gives "Android 30".
        return "Android " + Build.VERSION.SDK_INT;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app has no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 1 已 root（存在 su），0 未 root
     */
    public static int getIs_root(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            // Only the existence of an su file is checked, not whether it can run.
            if (new File(dir + "su").exists()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 没有光线传感器时视为模拟器，返回 1
     */
    public static int notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor service counts the same as a missing light sensor.
        Sensor light = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        return light == null ? 1 : 0;
    }

    public static String getPhoneNum(Context context) {
        try {
            // Without phone-state permission this throws SecurityException, which the catch turns
            // into an empty string.
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }
}
