/*
 * Starts the client as a separate Java process and then closes the launcher. startProcess joins
 * the given jar files into a classpath and asks findJavaExecutable for a java binary under the
 * directory named by a system property. It then picks a JVM argument set based on the running Java
 * version and appends the caller's JVM and main arguments. The child's error output is merged into
 * its standard output, and a ProcessWatcher runs on a new thread with the started process. Both
 * methods read Launcher.flowFlag and take their full path while it is zero.
 */
package com.tellebex.launcher;

import com.tellebex.launcher.monitor.ProcessWatcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.runelite.launcher.beans.ClientJvmArguments;

public class ClientLauncher {
   // XOR-encoded strings, decoded once when the class loads.
   private static final String[] strings = {
      decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode("")
   };
   /**
    * Used by startProcess to report a missing executable, the chosen argument set and the final
    * command line.
    */
   private static final Logger logger = Logger.getLogger(ClientLauncher.class.getName());

   /**
    * Each character is XORed with one of five keys picked by its index modulo 5, so index 7 uses
    * the third key; the result is interned so equal strings share one instance.
    */
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 122;
               break;
            case 2:
               key = 115;
               break;
            case 3:
               key = 32;
               break;
            default:
               key = 3;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   /**
    * Returns the absolute path of the executable found under the home directory, trying two
    * relative locations in turn. It throws FileNotFoundException naming the home when that
    * directory is absent, or naming the parent of the last path tried when neither location
    * exists.
    */
   private static String findJavaExecutable() throws FileNotFoundException {
      int flag = Launcher.flowFlag;
      Path home = Paths.get(System.getProperty(strings[0]));
      Path javaPath = home;
      if (flag == 0) {
         if (!Files.exists(home)) {
            throw new FileNotFoundException(strings[5] + home + strings[4]);
         }

         javaPath = Paths.get(home.toString(), strings[6], strings[1]);
      }

      // Falls back to the second executable location when the first one is missing.
      boolean exists = Files.exists(javaPath);
      if (flag == 0) {
         if (!exists) {
            javaPath = Paths.get(home.toString(), strings[2], strings[3]);
         }

         // Rechecked so that exists describes the fallback path rather than the first one.
         exists = Files.exists(javaPath);
      }

      if (!exists) {
         throw new FileNotFoundException(strings[7] + javaPath.getParent());
      } else {
         return javaPath.toAbsolutePath().toString();
      }
   }

   /**
    * If no executable is found, the error is logged and the method returns without starting
    * anything or closing the launcher; an empty jar list gives an empty classpath value.
    */
   static void startProcess(ClientJvmArguments clientArguments, List<File> jars, Collection<String> mainArgs, List<String> jvmArgs) throws IOException {
      int flag = Launcher.flowFlag;
      StringBuilder classpath = new StringBuilder();

      for (File jar : jars) {
         if (flag == 0) {
            // The separator goes only between entries, so two jars give "a.jar:b.jar" on Unix with
            // no leading or trailing separator.
            if (classpath.length() > 0) {
               classpath.append(File.pathSeparatorChar);
            }

            classpath.append(jar.getAbsolutePath());
         }

         if (flag != 0) {
            break;
         }
      }

      String javaExec;
      try {
         javaExec = findJavaExecutable();
      } catch (FileNotFoundException e) {
         logger.log(Level.SEVERE, strings[13], e);
         return;
      }

      // Command order matters: executable, a fixed token and the classpath, the version-dependent
      // client arguments, the caller's JVM arguments, a fixed token, then the main arguments.
      List<String> processArgs = new ArrayList<>();
      processArgs.add(javaExec);
      processArgs.add(strings[15]);

      processArgs.add(classpath.toString());
      String javaVersion = System.getProperty(strings[9]);

      String[] clientJvmArgs;
      if (flag != 0) {
         clientJvmArgs = clientArguments.getDefaultArguments();
      } else if (javaVersion.startsWith(strings[11])) {
         logger.info(strings[8]);
         clientJvmArgs = clientArguments.getVersionArguments();
      } else {
         logger.info(strings[12]);
         clientJvmArgs = clientArguments.getDefaultArguments();
      }

      processArgs.addAll(Arrays.asList(clientJvmArgs));
      processArgs.addAll(jvmArgs);
      processArgs.add(strings[14]);

      processArgs.addAll(mainArgs);
      logger.info(strings[10] + processArgs);
      ProcessBuilder pb = new ProcessBuilder(processArgs);
      // Merging the error stream leaves a single output stream for whatever reads the process.
      pb.redirectErrorStream(true);
      new Thread(new ProcessWatcher(pb.start())).start();
      // Reached only after pb.start() succeeds; if start throws IOException, it propagates and the
      // launcher stays open.
      Launcher.getInstance().close();
   }
}
