import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 2: LEFT and RIGHT cycle the nine menu items and wrap; item 1 tells whether a game runs */
public class MainMenuTest
{
	static final String[] ITEMS = {"Start2play", "Game2play", "How2play", "The Cast", "Top Score",
			"Sound ON", "Hall of Fame", "About", "Exit"};

	@Test
	public void itemsCycleAndWrapAndItemOneFollowsTheGame() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		for(int i = 0; i < 9; i++)
		{
			// Before each label is read, next must return to 2. After RIGHT, down must be back at
			// 0 as well.
			Phone.waitFor("the menu label", () -> game.next == 2);
			assertEquals(ITEMS[i] + "\n", Phone.text(game.intro));
			Phone.press(game.intro, Canvas.RIGHT);
			Phone.waitFor("the next item", () -> game.down == 0 && game.next == 2);
		}
		// Nine RIGHTs from item 1 come back round to item 1.
		assertEquals(1, game.selectno);
		Phone.press(game.intro, Canvas.LEFT);
		Phone.waitFor("the last item", () -> game.up == 0 && game.next == 2);
		assertEquals(9, game.selectno);
		Phone.press(game.intro, Canvas.RIGHT);
		Phone.waitFor("the first item", () -> game.down == 0 && game.next == 2);
		assertEquals(1, game.selectno);

		// A game runs: its Main Menu command, then Main Menu in the in-game menu
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the game canvas", () -> game.gameCanvas.isShown() && game.game == 1);
		// This is called directly, as the soft key would be, so screen 15 is set before the call
		// returns.
		game.commandAction(game.cmMenu, game.gameCanvas);
		assertEquals(15, game.screen);
		// Item 3 of the in-game menu is Main Menu.
		Phone.select(3);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the menu", () -> game.screen == 2 && game.next == 2);
		// While a game runs, item 1 reads Continue2play in place of Start2play.
		assertEquals("Continue2play\n", Phone.text(game.intro));
	}
}
