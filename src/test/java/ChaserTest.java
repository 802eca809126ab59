import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 7: Farhaan's marker closes in on the goal marker and touching it is game over */
public class ChaserTest
{
	@Test
	public void chaserTouchingTheGoalEndsTheGame() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.rescueRound();
		int start = game.chasex;
		// Om Puri's panel holds the chaser; any key closes it
		Phone.press(game.gameCanvas, Canvas.LEFT);
		// Waiting for exactly one step pins the chaser's first move before the goal is placed.
		Phone.waitFor("the chaser", () -> game.chasex == start + 1);
		game.reachx = game.chasex + 8;
		Phone.waitFor("game over", () -> game.in == 3);
		// Game over leaves the chaser 6 short of reachx: set 8 ahead, it stops after two more
		// steps.
		assertEquals(game.reachx - 6, game.chasex);
		String screen = Phone.text(game.gameCanvas);
		assertTrue(screen, screen.contains("nahi chhodoonga.\nGAME OVER\n"));

		Phone.press(game.gameCanvas, Canvas.FIRE);
		Phone.waitFor("the submit prompt", () -> game.screen == 13 && game.intro.isShown());
	}
}
