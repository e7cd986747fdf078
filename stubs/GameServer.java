// Stand-in for the game's server, which this project does not rebuild: it accepts TCP
// connections on the launcher's game-server port and closes them, so that the launcher's
// server status and startup check find a server. It speaks no game protocol.
// Run from the project folder, after the build: java -cp target/classes stubs/GameServer.java
import com.tellebex.launcher.LauncherConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class GameServer {
    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(LauncherConfig.port, 50, InetAddress.getLoopbackAddress())) {
            while (true) {
                server.accept().close();
            }
        }
    }
}
