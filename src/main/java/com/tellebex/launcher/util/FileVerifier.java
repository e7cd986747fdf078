/*
 * Checks whether a local file matches a remote copy by digesting both with a MessageDigest and
 * comparing the results as strings. localHash reads the path held in LauncherConfig, and
 * remoteHash streams a fixed URL. Either one returns null after printing any failure, which
 * matchesRemote treats as a mismatch.
 */
package com.tellebex.launcher.util;

import com.tellebex.launcher.LauncherConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;

public class FileVerifier {
  // XOR-encoded strings, decoded once when the class loads.
  private static final String[] strings = {decode(""), decode("")};

  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 77;
          break;
        case 1:
          key = 15;
          break;
        case 2:
          key = 32;
          break;
        case 3:
          key = 76;
          break;
        default:
          key = 103;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  public static boolean matchesRemote() {
    String local = localHash();
    // Only the local hash needs a null check, since equals(null) returns false when the remote
    // read fails.
    return local != null && local.equals(remoteHash());
  }

  public static String localHash() {
    File file = new File(LauncherConfig.localFilePath);

    try (FileInputStream fis = new FileInputStream(file)) {
      return computeHash(fis);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String remoteHash() {
    try (InputStream is = (new URL(strings[0])).openStream()) {
      return computeHash(is);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * The digest is rendered with Arrays.toString, for example "[12, -3, ...]", not as hex, so both
   * sides must go through this method to compare equal; the stream is read in 1024-byte chunks
   * until end of stream.
   */
  public static String computeHash(final InputStream is) throws Exception {
    int flag = LauncherUtils.counter;
    MessageDigest md = MessageDigest.getInstance(strings[1]);
    byte[] buffer = new byte[1024];
    int bytesRead;
    while ((bytesRead = is.read(buffer)) != -1) {
      if (flag != 0) {
        break;
      }
      md.update(buffer, 0, bytesRead);
    }
    byte[] digest = md.digest();
    return Arrays.toString(digest);
  }
}
