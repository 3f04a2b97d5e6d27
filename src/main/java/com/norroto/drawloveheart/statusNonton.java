package com.norroto.drawloveheart;

/**
 * State shared by the screens of the app: the step shown (posisi), the back-button ad counter
 * (counter), the navigation ad counter (counter2) and whether the user is leaving (kembali).
 */
public class statusNonton {
    /**
     * Static fields outlive each screen, so tests reset them before each one.
     */
    public static int posisi;
    public static int counter;
    public static int counter2;
    public static int kembali;
}
