/*
 * Opens each of four info pages from the menu, presses DOWN once per page and checks the last
 * page's text, then presses UP as often to return to page 0, so the last press in each direction
 * must be clamped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 3: Game2play, How2play, The Cast and About: pages turn with UP/DOWN, clamped, and FIRE goes back */
public class InfoPagesTest
{
	@Test
	public void pagesTurnClampAndFireReturnsToTheMenu() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		// Each row is the menu item, the screen it opens and its page count; for example {3, 4, 4}
		// is How2play, screen 4, four pages.
		int[][] itemScreenPages = {{2, 3, 4}, {3, 4, 4}, {4, 5, 2}, {8, 6, 2}};
		String[] lastPage = {"hours!", "ends in 24 hours.", "Govind Nihalani", "www.brightplay.example"};
		for(int i = 0; i < itemScreenPages.length; i++)
		{
			int[] isp = itemScreenPages[i];
			Phone.select(isp[0]);
			Phone.press(game.intro, Canvas.FIRE);
			Phone.waitFor("the info screen", () -> game.screen == isp[1]);
			assertEquals(0, game.page);
			for(int p = 0; p < isp[2]; p++)
				Phone.press(game.intro, Canvas.DOWN);
			assertEquals(isp[2] - 1, game.page);
			assertTrue(Phone.text(game.intro).contains(lastPage[i]));
			for(int p = 0; p < isp[2]; p++)
				Phone.press(game.intro, Canvas.UP);
			assertEquals(0, game.page);
			Phone.press(game.intro, Canvas.FIRE);
			Phone.waitFor("the menu", () -> game.screen == 2);
		}
	}
}
