/*
 * Reports device memory in megabytes and as a free percentage, returning -1 when a figure cannot
 * be read.
 */
package com.kakao.ad.crash;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryInfoUtil
{
    public static double getTotalMemoryMb()
    {
        // file: /proc/meminfo
        double bytes;
        try
        {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader,
                    8 * 1024);
            // Takes the second whitespace-separated field of the first line as kilobytes. For
            // example, "MemTotal: 4194304 kB" gives 4194304 × 1024 bytes, which becomes 4096.0 MB
            // below.
            bytes = Integer.valueOf(bufferedReader.readLine().split("\\s+")[1])
                    * 1024L;
            bufferedReader.close();
        } catch (IOException e)
        {
            return -1;
        }
        return bytes / 1024.0 / 1024.0;
    }

    public static double getAvailableMemoryMb(Context context)
    {
        long availMemLong;
        try
        {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            availMemLong = memoryInfo.availMem;
        } catch (Throwable e)
        {
            return -1;
        }
        // availMem is in bytes and is divided by 1024 twice to get megabytes.
        return availMemLong / 1024.0 / 1024.0;
    }

    public static double getFreeMemoryPercent(Context context)
    {
        double availableMb = getAvailableMemoryMb(context);
        double totalMb = getTotalMemoryMb();
        // If either figure is -1 the result is -1. Otherwise, for example, 1024 MB available of
        // 4096 MB gives 25.0.
        if (availableMb < 0 || totalMb < 0)
        {
            return -1;
        }
        return availableMb / totalMb * 100.0;
    }
}
