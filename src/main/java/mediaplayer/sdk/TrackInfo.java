/*
 * Holds the descriptive values of one track: name, URL, id, and start, stop, duration and
 * start-offset times. The values are exposed only through getters, and toString joins them for
 * logging. Every field starts as an empty string or zero.
 */
package mediaplayer.sdk;

public class TrackInfo {
    private String name = "";
    private String url = "";
    private long id = 0L;
    private long startTime = 0L;
    private long stopTime = 0L;
    private long durationTime = 0L;
    private long startOffset = 0L;

    public long getDurationTime() {
        return this.durationTime;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public long getStartOffset() {
        return this.startOffset;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getStopTime() {
        return this.stopTime;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Produces space-separated key=value pairs in field order, e.g. "name= url= id=0 startTime=0
     * ..." for a fresh instance.
     */
    @Override
    public String toString() {
        return "name=" + this.name + " url=" + this.url + " id=" + this.id + " startTime=" + this.startTime + " stopTime=" + this.stopTime + " durationTime=" + this.durationTime + " startOffset=" + this.startOffset;
    }
}
