package base1;

/**
 * Reply of the SOS contact query; the SOS list screen is handed it whole.
 */
public class SosPersonJson {
}
