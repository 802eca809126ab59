import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 8: '*' pauses and resumes the round; the in-game menu continues it or starts afresh */
public class PauseTest
{
	@Test
	public void starPausesAndInGameMenuContinuesOrStartsAfresh() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.rescueRound();
		Phone.press(game.gameCanvas, Canvas.LEFT);
		// '*' has no game action, so its raw key code is sent.
		game.gameCanvas.keyPressed(Phone.STAR);
		assertTrue(Phone.text(game.gameCanvas).endsWith("Game Paused. Press *\n"));
		// the paint that the key asks for may still move the chaser once; after it, nothing does
		Thread.sleep(200);
		int held = game.chasex;
		Thread.sleep(600);
		assertEquals(held, game.chasex);
		game.gameCanvas.keyPressed(Phone.STAR);
		Phone.waitFor("the chaser", () -> game.chasex > held);

		// The score is set by hand, so that Continue can be seen keeping the round's state.
		game.tscore = 30;
		game.commandAction(game.cmMenu, game.gameCanvas);
		assertEquals(15, game.screen);
		Phone.waitFor("the in-game menu", () -> game.intro.isShown() && game.next == 2);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the same round", () -> game.screen == 10 && game.gameCanvas.isShown());
		assertEquals(2, game.in);
		assertEquals(30, game.tscore);
		// Continuing counts no new riot.
		assertEquals(1, game.riots);
		// the phone pauses the MIDlet, for a call, and resumes it: the round goes on where it was
		MIDletBridge.getMIDletAccess(game).pauseApp();
		MIDletBridge.getMIDletAccess(game).startApp();
		assertEquals(10, game.screen);
		assertEquals(2, game.in);
		assertEquals(30, game.tscore);

		game.commandAction(game.cmMenu, game.gameCanvas);
		// Item 2 of the in-game menu starts afresh, resetting score, riots and time to 0.
		Phone.select(2);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("a new game", () -> game.gameCanvas.isShown() && game.in == 0 && game.ran >= 0);
		assertEquals(0, game.tscore);
		assertEquals(0, game.riots);
		assertEquals(0, game.time);
	}
}
