/*
 * Follows the game from launch: screen 0 draws the splash credit, the timer moves it on to screen
 * 1 on the same canvas, and once the intro has painted, FIRE opens the main menu, still on that
 * canvas.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 1: the splash, the intro picture, and FIRE there to the main menu */
public class StartTest
{
	@Test
	public void splashThenIntroThenFireOpensTheMenu() throws Exception
	{
		Dev_SE1 game = Phone.start();
		assertEquals(0, game.screen);
		assertTrue(Phone.text(game.intro).startsWith("Brought to you by\nBrightplay\n"));
		Phone.waitFor("the intro picture", () -> game.screen == 1);
		assertSame(game.intro, game.display.getCurrent());
		Phone.waitFor("the intro's first paint", () -> game.introWait == 5);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the menu", () -> game.screen == 2);
		assertSame(game.intro, game.display.getCurrent());
	}
}
