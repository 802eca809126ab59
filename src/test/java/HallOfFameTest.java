/*
 * Checks the Hall of Fame list against the local score site in four states: empty, holding two
 * scores, answered by a server that sends its reply in two pieces, and stopped. The open helper
 * presses FIRE on the item and on its prompt, then returns the rows under the heading as text;
 * Back returns to the menu after each check.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 11: Hall of Fame lists the score site's top ten, highest first */
public class HallOfFameTest
{
	@Test
	public void listsTheSitesScoresHighestFirstAndAlertsWhenItIsDown() throws Exception
	{
		Dev_SE1 game = Phone.start();
		ScoreSite.start();
		Phone.toMenu();
		// Item 7 is Hall of Fame; with the site empty only the heading is listed, so there are no
		// rows.
		Phone.select(7);
		assertEquals("", open(game));
		Phone.command(game.shwScr, "Back");
		Phone.waitFor("the menu", () -> game.screen == 2 && game.intro.isShown());

		// Submitted lowest first, so the list has to sort the 90 ahead of the 40.
		ScoreSite.get("/wapsite/SubmitScore.asp?game=Dev&name=Ann&score=40&series=SE1");
		ScoreSite.get("/wapsite/SubmitScore.asp?game=Dev&name=Bob&score=90&series=SE1");
		assertEquals("1. Bob - 90\n2. Ann - 40\n", open(game));
		Phone.command(game.shwScr, "Back");
		Phone.waitFor("the menu", () -> game.screen == 2 && game.intro.isShown());

		// a reply of known length that the network hands on in two pieces
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Declares the full length in the headers but writes 5 bytes, waits 300 ms, then writes
		// the rest, so both rows appear only if the game keeps reading until the declared length
		// has arrived.
		slow.createContext("/", x -> {
			byte[] body = "Cid~~70~~Dee~~60".getBytes("ISO-8859-1");
			x.sendResponseHeaders(200, body.length);
			OutputStream out = x.getResponseBody();
			out.write(body, 0, 5);
			out.flush();
			try { Thread.sleep(300); } catch(InterruptedException e) { }
			out.write(body, 5, body.length - 5);
			out.close();
		});
		slow.start();
		// Only the proxy port changes, so the game's requests reach this server until the port is
		// set back below.
		System.setProperty("http.proxyPort", "" + slow.getAddress().getPort());
		assertEquals("1. Cid - 70\n2. Dee - 60\n", open(game));
		Phone.command(game.shwScr, "Back");
		Phone.waitFor("the menu", () -> game.screen == 2 && game.intro.isShown());
		slow.stop(0);
		System.setProperty("http.proxyPort", "" + ScoreSite.port);

		// With the site stopped the connection is refused, and the game shows a Connection Error
		// alert over the menu.
		ScoreSite.stop();
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the prompt", () -> game.screen == 7);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the alert", () -> game.screen == 2 && game.display.getCurrent() instanceof Alert);
		assertEquals("Connection Error", game.display.getCurrent().getTitle());
	}

	/** FIRE on Hall of Fame and on its prompt; the rows that the form lists under its heading */
	static String open(Dev_SE1 game) throws Exception
	{
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the prompt", () -> game.screen == 7);
		Phone.press(game.intro, Canvas.FIRE);
		// Waits for the heading item as well as the shown form, so the rows are read only once
		// they are listed.
		Phone.waitFor("the list", () -> game.screen == 12 && game.shwScr.isShown() && game.shwScr.cnt == 0
				&& game.shwScr.size() > 0 && ((StringItem) game.shwScr.get(0)).getText().startsWith("Top 10"));
		assertEquals("Top 10 scores\n", ((StringItem) game.shwScr.get(0)).getText());
		StringBuffer rows = new StringBuffer();
		for(int i = 1; i < game.shwScr.size(); i++)
			rows.append(((StringItem) game.shwScr.get(i)).getText());
		return rows.toString();
	}
}
