/*
 * Saves a ranking score under a name into the local top five and checks the Top Score screen and
 * the single record in the record store. It then reloads that record into reset arrays, and shows
 * that a later game's score, which does not rank, goes straight back to the menu.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 9: '#' on the submit prompt, the local top five, its record store and Top Score */
public class TopFiveTest
{
	@Test
	public void rankingScoreIsSavedAndListedLowerScoreIsNot() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.gameOver();
		game.tscore = 120;
		game.intro.keyPressed(Phone.POUND);
		Phone.waitFor("name entry", () -> game.entername.isShown());
		// OK with the name still empty keeps the name form up and creates no store.
		Phone.command(game.entername, "OK");
		assertSame(game.entername, game.display.getCurrent());
		assertNull(game.store);
		game.name.setString("Ann");
		Phone.command(game.entername, "OK");
		Phone.waitFor("the menu", () -> game.intro.isShown() && game.next == 2);
		assertEquals(2, game.screen);
		assertEquals("Play Again\n", Phone.text(game.intro));

		Phone.select(5);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("Top Score", () -> game.screen == 8);
		assertEquals("Top Score\nAnn\n120\nA\n0\nB\n0\nC\n0\nD\n0\n", Phone.text(game.intro));
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the menu", () -> game.screen == 2);

		RecordStore rs = RecordStore.openRecordStore(Dev_SE1.DBNAME, false);
		assertEquals(1, rs.getNumRecords());
		// One record holds all six name and score pairs, each followed by its own separator
		// character.
		assertEquals("Ann@120/A*0~B^0(C)0!D#0%E&0", new String(rs.getRecord(1), "UTF-8"));
		rs.closeRecordStore();
		// a restart reads the list back over the defaults
		String[] names = game.str.clone();
		int[] scores = game.scr.clone();
		game.str = new String[] {"A", "B", "C", "D", "E", "F"};
		game.scr = new int[6];
		game.loadScores(SaveGame.loadGame());
		assertArrayEquals(names, game.str);
		assertArrayEquals(scores, game.scr);

		// the next game's score does not rank: straight to the menu
		Phone.gameOver();
		// No name entry appears: the key press alone returns to screen 2 and leaves the saved
		// scores unchanged.
		game.intro.keyPressed(Phone.POUND);
		assertEquals(2, game.screen);
		assertSame(game.intro, game.display.getCurrent());
		assertArrayEquals(scores, game.scr);
	}
}
