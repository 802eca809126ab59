import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

/** Runs the stand-in score site (stubs/ScoreServer.java) on a free local port, and points the game's HTTP at it */
class ScoreSite
{
	static int port;
	static Process site;

	/** Starts the stand-in and sets the proxy that sends the game's requests to it */
	static void start() throws Exception
	{
		// Port 0 asks the system for a free port. It is closed again so the site can bind it.
		try(ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
		// HttpURLConnection reads these at connect time, so the game's requests to its own address
		// reach this port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The source file runs directly, with its output in target/score-site.log.
		site = new ProcessBuilder(java, "stubs/ScoreServer.java", "" + port)
				.redirectErrorStream(true).redirectOutput(new File("target/score-site.log")).start();
		// a failed test leaves it running: it ends with the test's JVM
		Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
		Phone.waitFor("the score site", () -> {
			try(Socket s = new Socket("127.0.0.1", port)) { return true; }
			catch(java.io.IOException e) { return false; }
		});
	}

	/** Stops the stand-in: the game's requests are then refused */
	static void stop() throws Exception
	{
		site.destroy();
		// Waiting for the process to end means the port is closed before the test goes on.
		site.waitFor();
	}

	/** Asks the stand-in itself */
	static String get(String pathAndQuery) throws Exception
	{
		try(InputStream in = new URL("http://127.0.0.1:" + port + pathAndQuery).openStream())
		{
			StringBuffer text = new StringBuffer();
			// Each byte becomes one char, matching the site's ISO-8859-1 replies.
			for(int ch; (ch = in.read()) != -1; )
				text.append((char) ch);
			return text.toString();
		}
	}
}
