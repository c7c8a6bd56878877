/*
 * Collects, stores and uploads crash reports through one shared instance. init must run first with
 * a non-null context, because it builds the collector and the storage that sendCrashReport and
 * saveReport use. When a network is connected, sendCrashReport uploads the given report, or a
 * stored one, on a background task; otherwise it saves the given report. postReport form-encodes
 * the report and POSTs it. Any failure during setup or sending saves the report again, so a later
 * call can retry it.
 */
package com.kakao.ad.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.Time;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.internal.TextCharsets;
import com.kakao.ad.log.Logger;
import com.kakao.ad.network.TlsSocketFactory;
import com.kakao.ad.tracker.KakaoAdTracker;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class CrashReporter
{
    /**
     * Created eagerly at class load; all callers share this instance and its state.
     */
    private static final CrashReporter instance = new CrashReporter();

    private Context context;
    /**
     * Set only by init once it has a non-null context, which stops collector and storage from
     * being rebuilt.
     */
    private boolean initialized = false;
    private CrashCollector collector = null;
    private CrashStorage storage = null;


    public static CrashReporter getInstance()
    {
        return instance;
    }

    /**
     * For example, release R with language en and country US gives "MobileReportLibrary (Linux; U;
     * Android R; en-US)", using the default locale.
     */
    private static String buildUserAgent()
    {
        final String OS_VERSION = android.os.Build.VERSION.RELEASE;
        final String LOCALE_LANG_CODE = Locale.getDefault().getLanguage();
        final String LOCALE_COUNTRY_CODE = Locale.getDefault().getCountry();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MobileReportLibrary (Linux; U; Android ")
                .append(OS_VERSION).append("; ").append(LOCALE_LANG_CODE)
                .append("-").append(LOCALE_COUNTRY_CODE).append(")");

        return stringBuilder.toString();
    }

    // Require permission: android.permission.ACCESS_NETWORK_STATE
    @SuppressLint("MissingPermission")
    public void sendCrashReport(final ReportData report)
    {
        // Dereferences context, so init must have run first; otherwise this throws
        // NullPointerException.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();




        // Counts as connected only when an active network exists and reports itself connected; a
        // null network info counts as offline.
        boolean networkConnected = false;
        if (networkInfo != null)
        {
            if (networkInfo.isConnected())
            {
                networkConnected = true;
            }
        }

        if (networkConnected)
        {
            final ReportData rpt;
            if (report != null)
            {
                rpt = report;
            } else
            {
                // With no report given, the stored report is loaded and its file deleted before
                // sending. If the upload then fails, postReport saves it again, so the report is
                // kept.
                rpt = this.storage.load("crash_info.xml");
                if (rpt != null)
                {
                    this.storage.delete("crash_info.xml");
                } else
                {
                    return;
                }
            }

            // A report without a SERVICE value is dropped here, the same rule saveReport applies.
            if (rpt.getString(ReportKey.SERVICE) == null)
            {
                return;
            }

            // Network I/O runs off the calling thread; rpt is final so the runnable can capture
            // it.
            AsyncTask.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    CrashReporter.this.postReport(rpt);
                }
            });


        } else
        {
            // When offline with a null report nothing happens, and the stored report stays for a
            // later connected call.
            if (report != null)
            {
                getInstance().saveReport(report);
            }
        }
    }

    private static HashMap<String, String> toReportParams(
            EnumMap<ReportKey, String> reportMap)
    {
        HashMap<String, String> params = new HashMap<>();

        Set<Entry<ReportKey, String>> entrySet = reportMap.entrySet();
        for (Entry<ReportKey, String> entry : entrySet)
        {
            // REFERER is skipped because postReport sends it as a request header instead.
            if (entry.getKey() == ReportKey.REFERER)
            {
                continue;
            }

            // Each key becomes the lowercased toString of its ReportKey. A null value becomes an
            // empty string, so encoding never receives null.
            String kvKey = entry.getKey().toString().toLowerCase();
            Object kvVal = entry.getValue();
            if (kvVal == null)
            {
                kvVal = "";
            }

            params.put(kvKey, kvVal.toString());
        }

        return params;
    }

    private void postReport(final ReportData report)
    {
        String biServer = KakaoAdTracker.getCrashReportUrl();
        String strTargetUrl = biServer;

        HttpURLConnection httpURLConnection;
        byte[] data;

        try
        {
            // Header
            URL targetUrl = new URL(strTargetUrl);
            // The connection is wrapped for performance monitoring before any settings are
            // applied.
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetUrl.openConnection());

            // HTTPS connections get the custom TLS socket factory; plain HTTP connections are used
            // as they are.
            if (httpURLConnection instanceof HttpsURLConnection)
            {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(TlsSocketFactory.INSTANCE);
            }
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(false);
            // Both the read and connect timeouts are 10 seconds.
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setRequestProperty("User-Agent",
                    buildUserAgent());
            httpURLConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
            if (report.getString(ReportKey.REFERER) != null)
            {
                httpURLConnection.setRequestProperty("REFERER",
                        report.getString(ReportKey.REFERER));
            }


            // Body
            HashMap<String, String> params = toReportParams(report);

            String encodeParams = toUrlEncodedString(params);
            data = encodeParams.getBytes(TextCharsets.UTF_8);
            // Fixed-length mode streams the body without buffering, and it requires exactly
            // data.length bytes to be written.
            httpURLConnection.setFixedLengthStreamingMode(data.length);
        } catch (Throwable t)
        {
            Logger.instance.logVerbose("Failed to send a crash report", t);
            saveReport(report);
            return;
        }

        // A failure while sending is reported only after the connection is closed
        Throwable failure = null;
        // Write errors and non-2xx responses are held in failure, so the connection is always
        // disconnected before the error is handled.
        try
        {
            DataOutputStream dataOutputStream = new DataOutputStream(
                    httpURLConnection.getOutputStream());
            try
            {
                dataOutputStream.write(data);
            } finally
            {
                try
                {
                    // Close errors are swallowed so they cannot hide a write error or skip the
                    // response check.
                    dataOutputStream.close();
                } catch (Throwable ignored)
                {
                }
            }


            int respCode = httpURLConnection.getResponseCode();
            // Any status from 200 through 299 counts as success. For example, 204 passes, while
            // 302 or 500 throws.
            if (respCode != 200
                    && !(200 <= respCode && respCode <= 299))
            {
                throw new IOException("Invalid HTTP response"
                        + " [" + respCode + ", "
                        + httpURLConnection.getResponseMessage() + "]");
            }
        } catch (Throwable t)
        {
            failure = t;
        }

        try
        {
            // Disconnect runs first. A stored failure, or an error from disconnect itself, reaches
            // the catch, which logs it and saves the report for a later attempt.
            httpURLConnection.disconnect();
            if (failure != null)
            {
                throw failure;
            }
        } catch (Throwable t)
        {
            Logger.instance.logVerbose("Failed to send a crash report", t);
            saveReport(report);
        }
    }

    public void init(Context context)
    {
        // Runs only once: later calls return without change.
        if (this.initialized)
        {
            return;
        }

        // A null context returns early and leaves the reporter uninitialized.
        if (context == null)
        {
            return;
        }

        this.context = context;

        // The init time is captured once and passed to the collector.
        Time createAt = new Time();
        createAt.setToNow();
        this.collector = new CrashCollector(this.context, createAt);
        this.storage = new CrashStorage(this.context);

        this.initialized = true;
    }

    public CrashCollector getCollector()
    {
        return this.collector;
    }

    public void release()
    {
        // Does nothing before init; otherwise it passes the context to the crash monitor to
        // release.
        if (!this.initialized)
        {
            return;
        }

        CrashMonitor.getInstance().release(this.context);
    }

    /**
     * Joins pairs as key=value separated by &, with each side URL-encoded as UTF-8. For example,
     * service "a b" and type "x&y" give service=a+b&type=x%26y. The pairs follow HashMap iteration
     * order, which is not fixed.
     */
    private String toUrlEncodedString(HashMap<String, String> params)
            throws UnsupportedEncodingException
    {
        StringBuilder stringBuilder = new StringBuilder();

        // params KeyValue, Value Encoding
        boolean isFirst = true;
        Set<Entry<String, String>> entrySet = params.entrySet();
        for (Entry<String, String> entry : entrySet)
        {

            if (isFirst)
            {
                isFirst = false;
            } else
            {
                stringBuilder.append("&");
            }

            /** UTF-8로 인코딩 **/
            String key = entry.getKey();
            key = URLEncoder.encode(key, "UTF-8");
            stringBuilder.append(key);

            stringBuilder.append("=");

            String value = entry.getValue();
            value = URLEncoder.encode(value, "UTF-8");
            stringBuilder.append(value);
        }

        return stringBuilder.toString();
    }

    public void saveReport(ReportData report)
    {
        // Saves only reports that have a SERVICE entry. It uses storage, so init must have run.
        if (report.get(ReportKey.SERVICE) != null)
        {
            this.storage
                    .save(report, "crash_info.xml");
        }
    }

}
