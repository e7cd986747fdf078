/*
 * Launcher helpers that load bundled fonts and icons through resources relative to the Launcher
 * class, open a URL in the desktop browser and build a formatted timestamp. They also strip
 * characters with a regular expression, provide a clock that does not step backwards, and probe a
 * URL's content length. Several methods read the shared counter field and follow their main path
 * while it is zero. getContentLength sets counter to one more than its value at entry when
 * FlowCounter.count is nonzero.
 */
package com.tellebex.launcher.util;

import com.common.util.flow.FlowCounter;
import com.tellebex.launcher.Launcher;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.ImageIcon;

public class LauncherUtils {
   /**
    * Created lazily by getTimestamp on first use and reused after that.
    */
   public static DateFormat dateFormat;
   /**
    * Total amount the system clock has been seen to step back, added to every monotonicMillis
    * result.
    */
   private static long offsetMillis;
   /**
    * Raw system time seen by the previous monotonicMillis call.
    */
   private static long lastMillis;
   public static int counter;
   // XOR-encoded strings, decoded once when the class loads.
   private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode("")};

   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 119;
               break;
            case 1:
               key = 122;
               break;
            case 2:
               key = 89;
               break;
            case 3:
               key = 74;
               break;
            default:
               key = 76;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public static Font loadFont(String name, int style, float fontSize) {
      try {
         // Registering the font makes it available to other components by family name; the method
         // returns null when the resource cannot be read or parsed.
         Font font = Font.createFont(Font.TRUETYPE_FONT, Launcher.class.getResource(strings[4] + name).openStream());
         GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(font);
         return font.deriveFont(style, fontSize);
      } catch (IOException | FontFormatException e) {
         e.printStackTrace();
         return null;
      }
   }

   public static void openBrowser(String url) {
      int flag = counter;
      Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
      // In the normal path, browse is called only when a desktop exists and supports BROWSE; a bad
      // URL or a browse failure is printed, not thrown.
      if (flag != 0 || desktop != null && (flag != 0 || desktop.isSupported(Desktop.Action.BROWSE))) {
         try {
            desktop.browse((new URL(url)).toURI());
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   // Time that never goes backwards: a step back of the system clock is added to an offset.
   public static synchronized long monotonicMillis() {
      long now = System.currentTimeMillis();
      if (counter != 0) {
         return now + lastMillis;
      }

      // Example: the last call saw 1000 and the clock now reads 900, so the offset grows by 100
      // and 900 + 100 = 1000 is returned instead of a smaller value.
      if (now < lastMillis) {
         offsetMillis += lastMillis - now;
      }

      lastMillis = now;
      return now + offsetMillis;
   }

   public static ImageIcon loadIcon(String name) {
      return new ImageIcon(Launcher.class.getResource(strings[0] + name));
   }

   public static String getTimestamp() {
      // The pattern and time zone are set only on first use, so later calls reuse the same
      // formatter.
      if (counter == 0 && dateFormat == null) {
         dateFormat = new SimpleDateFormat(strings[2]);
         dateFormat.setTimeZone(TimeZone.getTimeZone(strings[3]));
      }

      return dateFormat.format(new Date());
   }

   public static String stripChars(String str) {
      // The fixed pattern is a regular expression, and every match is removed.
      return str.replaceAll(strings[1], "");
   }

   public static int getContentLength(final String url) throws IOException {
      int flag = counter;
      URLConnection connection = (new URL(url)).openConnection();
      connection.connect();
      // URLConnection reports -1 when the length is unknown; HTTP connections are disconnected
      // once the header value is read.
      int contentLength = connection.getContentLength();
      if (connection instanceof HttpURLConnection) {
         ((HttpURLConnection) connection).disconnect();
      }
      if (FlowCounter.count != 0) {
         counter = flag + 1;
      }

      return contentLength;
   }
}
