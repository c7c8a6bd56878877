/*
 * Holds a request timestamp and a list of JsonElement items, which Gson writes under
 * requestTimestamp and data. Both fields are final, but the list is the caller's own instance.
 * equals and hashCode cover the timestamp and the list. The static copy keeps old values for mask
 * bits 1 (timestamp) and 2 (data) and builds the new body through the instance copy.
 */
package co.ab180.airbridge.internal.report;

import co.ab180.dependencies.com.google.gson.JsonElement;
import co.ab180.dependencies.com.google.gson.annotations.SerializedName;

import com.google.internal.Kg0;

import java.util.List;

/**
 * 리포트 요청 body 입니다.
 * */
public final class ReportBody {

    @SerializedName("requestTimestamp")
    private final long requestTimestamp;

    @SerializedName("data")
    private final List<JsonElement> data;

    /**
     * The cast only changes the static element type, so the caller's own list is stored. Later
     * changes to that list show through getData and affect equals and hashCode.
     */
    public ReportBody(long requestTimestamp, List<? extends JsonElement> data) {
        this.requestTimestamp = requestTimestamp;
        this.data = (List<JsonElement>) data;
    }

    public final long getRequestTimestamp() {
        return this.requestTimestamp;
    }

    public final List<JsonElement> getData() {
        return this.data;
    }

    /**
     * Returns the same list reference as getData; getRequestTimestampValue mirrors
     * getRequestTimestamp in the same way.
     */
    public final List<JsonElement> getDataList() {
        return this.data;
    }

    public final long getRequestTimestampValue() {
        return this.requestTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReportBody) {
                ReportBody other = (ReportBody) o;
                // The timestamp is checked with == first, so Kg0.b on the list runs only when the
                // timestamps match.
                if (this.requestTimestamp == other.requestTimestamp
                        && Kg0.b(this.data, other.data)) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The List hashCode is built from its elements in order, so the same items in a different
        // order change the hash. A null list adds 0.
        int hash = Long.hashCode(this.requestTimestamp) * 31;
        List<JsonElement> list = this.data;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReportBody(requestTimestamp=" + this.requestTimestamp + ", data=" + this.data + ")";
    }

    public final ReportBody copy(long requestTimestamp, List<? extends JsonElement> data) {
        // The new body shares the given list rather than copying it.
        return new ReportBody(requestTimestamp, data);
    }

    // mask 에 표시된 인자는 기존 값을 그대로 사용합니다.
    public static ReportBody copy(ReportBody reportBody, long requestTimestamp, List data, int mask, Object marker) {
        // Example: mask 2 keeps the old data list, shared by reference, and takes the new
        // timestamp. Mask 1 keeps the timestamp and uses the given list.
        if ((mask & 1) != 0) requestTimestamp = reportBody.requestTimestamp;
        if ((mask & 2) != 0) data = reportBody.data;
        return reportBody.copy(requestTimestamp, data);
    }


}
