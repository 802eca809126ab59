import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 6: climbing, a door rescued once, "Nobody Is Home" after, and '0' at street level */
public class RescueTest
{
	@Test
	public void aDoorRescuesOnceThenNobodyIsHome() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.rescueRound();
		Phone.press(game.gameCanvas, Canvas.UP);
		// The climb is over once dir and bganim are both 0, with the street not yet scrolled.
		Phone.waitFor("floor 1", () -> game.floor == 1 && game.dir == 0 && game.bganim == 0);
		// the first door's window is bgx 0..-10, where the street starts
		Phone.press(game.gameCanvas, Canvas.FIRE);
		Phone.waitFor("the rescue", () -> game.doorpanel == 1);
		Phone.waitFor("the door's end", () -> game.anim == 0 && game.dir == 0);
		// A rescue pays 10 points and sets f1d1.
		assertEquals(10, game.tscore);
		assertEquals(1, game.f1d1);

		Phone.press(game.gameCanvas, Canvas.FIRE);
		Phone.waitFor("nobody at home", () -> game.doorpanel == 2);
		assertEquals("Nobody Is Home\n", Phone.text(game.gameCanvas));
		Phone.waitFor("the door's end", () -> game.doorpanel == 0 && game.dir == 0);
		// The score stays at 10: a door pays only once.
		assertEquals(10, game.tscore);

		// '0' works at street level only
		game.gameCanvas.keyPressed(Phone.ZERO);
		// Off street level, '0' is ignored and the round goes on.
		assertEquals(2, game.in);
		Phone.press(game.gameCanvas, Canvas.DOWN);
		Phone.waitFor("the street", () -> game.floor == 0 && game.dir == 0);
		game.gameCanvas.keyPressed(Phone.ZERO);
		assertEquals(0, game.in);
		// Here clue 0 means a fresh clue is drawn, unlike '0' on the peace screen.
		assertEquals(0, game.clue);
	}
}
