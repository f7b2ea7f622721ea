/*
 * Provides a lazily created singleton whose getter is synchronized, so concurrent first calls
 * share one instance; its sink starts as a no-op and the global level starts at OFF.
 */
package ads.mediation;

public class AdLogger {
    public static AdLogger instance = null;
    public static LogLevel level = LogLevel.OFF;

    public LogSink logger = new NoOpLogger();
    public static synchronized AdLogger getInstance(){
        if(instance == null){
            instance = new AdLogger();
        }
        return instance;
    }


    public enum LogLevel{
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        /**
         * OFF uses Integer.MAX_VALUE, so its value is above every other level's value.
         */
        OFF(Integer.MAX_VALUE);

        public final int value;
        LogLevel(int value){
            this.value = value;
        }
    }

    public final class NoOpLogger implements LogSink{

    }
}
