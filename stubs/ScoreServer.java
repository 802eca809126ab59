/*
 * Stands in for the game's score site, the wapsite at the fixed address in ShowScore.getScore and
 * SubmitPoints.subPoints, which can't be had here. Started as `java stubs/ScoreServer.java PORT`; the
 * emulator's JVM is then started with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so that the
 * game's own URLs come here and are answered by their path and query. It keeps what is submitted in
 * memory while it runs.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer
{
	/** One submitted score */
	record Score(String game, String series, String name, int points) { }

	static final List<Score> scores = new ArrayList<>();

	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		// SubmitScore.asp?game=…&name=…&score=…&series=… stores the score
		server.createContext("/wapsite/SubmitScore.asp", x -> {
			Map<String, String> q = query(x);
			synchronized(scores)
			{
				scores.add(new Score(q.get("game"), q.get("series"), q.get("name"), Integer.parseInt(q.get("score"))));
			}
			answer(x, "OK");
		});
		// ShowScore.asp?game=…&series=…&top=N answers the best N of that game and series, highest
		// first, as name~~score~~name~~score
		server.createContext("/wapsite/ShowScore.asp", x -> {
			Map<String, String> q = query(x);
			StringBuilder reply = new StringBuilder();
			synchronized(scores)
			{
				scores.stream()
					.filter(s -> s.game().equals(q.get("game")) && s.series().equals(q.get("series")))
					.sorted((a, b) -> b.points() - a.points())
					.limit(Integer.parseInt(q.get("top")))
					.forEach(s -> reply.append(reply.length() == 0 ? "" : "~~").append(s.name()).append("~~").append(s.points()));
			}
			answer(x, reply.toString());
		});
		server.start();
	}

	static Map<String, String> query(HttpExchange x)
	{
		Map<String, String> q = new HashMap<>();
		for(String pair : x.getRequestURI().getQuery().split("&"))
		{
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		return q;
	}

	static void answer(HttpExchange x, String text) throws IOException
	{
		byte[] body = text.getBytes("ISO-8859-1");
		x.getResponseHeaders().set("Content-Type", "text/plain");
		x.sendResponseHeaders(200, body.length);
		try(OutputStream out = x.getResponseBody())
		{
			out.write(body);
		}
	}
}
