import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 5: the clue, the six places, a rescue or the peace screen, and the day's end */
public class PlaceListTest
{
	@Test
	public void rightPlaceStartsARescueWrongOneCostsTwoHoursUntilTheDayEnds() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.startGame();
		assertEquals("Choose Location:", Phone.text(game.gameCanvas).split("\n")[0]);
		assertEquals(0, game.splace);
		// The list wraps: UP from the first place gives the last, 5.
		Phone.press(game.gameCanvas, Canvas.UP);
		assertEquals(5, game.splace);
		Phone.press(game.gameCanvas, Canvas.DOWN);
		assertEquals(0, game.splace);

		Phone.choose(Phone.target());
		assertEquals(2, game.in);
		// A right pick sets the time to 3 and counts the first riot.
		assertEquals(3, game.time);
		assertEquals(1, game.riots);
		assertEquals(1, game.omtime);

		// '0' at street level: a new clue, then a wrong pick
		game.gameCanvas.keyPressed(Phone.ZERO);
		assertEquals(0, game.in);
		Phone.waitFor("the clue", () -> game.ran >= 0 && game.phonecnt >= 10);
		Phone.press(game.gameCanvas, Canvas.FIRE);
		Phone.choose(0);
		assertEquals(1, game.in);
		// A wrong pick costs two hours: 3 becomes 5.
		assertEquals(5, game.time);
		game.gameCanvas.keyPressed(Phone.ZERO);
		assertEquals(0, game.in);
		// '0' on the peace screen goes straight back to the place list, with no new clue.
		assertEquals(1, game.clue);

		// the last hours of the day: '0' on the peace screen ends the game with the summary
		game.time = 22;
		Phone.choose(0);
		game.gameCanvas.keyPressed(Phone.ZERO);
		assertEquals(3, game.in);
		String summary = Phone.text(game.gameCanvas);
		// The score is 0 because no door was rescued in this game.
		assertTrue(summary, summary.contains("Riots Fought: 1\nLives Saved: 0\nScore: 0\n"));
	}
}
