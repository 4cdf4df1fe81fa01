package base1;

/**
 * Reply of the short alarm query; the message screen is handed it whole.
 */
public class AlarmShort {
}
