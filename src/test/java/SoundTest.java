/*
 * Turns sound off from the menu and makes a wrong pick so that the peace screen comes up, then
 * checks through a listener that the peace jingle never reaches its end; after sound is turned
 * back on, a second wrong pick must play it to its end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

/** Job 4: the Sound item's label flips, and the peace jingle plays on a wrong pick only with sound ON */
public class SoundTest
{
	/**
	 * Volatile because the player's listener sets it on another thread while the test polls it.
	 */
	volatile boolean ended;

	@Test
	public void soundOffKeepsThePeaceJingleSilentSoundOnPlaysIt() throws Exception
	{
		Dev_SE1 game = Phone.start();
		Phone.toMenu();
		Phone.select(6);
		assertEquals("Sound ON\n", Phone.text(game.intro));
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("sound off", () -> game.sound == 1 && game.fire == 0);
		assertEquals("Sound OFF\n", Phone.text(game.intro));
		game.sndpeace.addPlayerListener(new PlayerListener()
		{
			public void playerUpdate(Player p, String event, Object data)
			{
				if(event.equals(PlayerListener.END_OF_MEDIA))
					ended = true;
			}
		});

		// Haji Ali (place 0) is never the target
		Phone.startGame();
		Phone.choose(0);
		assertEquals(1, game.in);
		// REALIZED shows the jingle was neither prefetched nor started for this wrong pick.
		assertEquals(Player.REALIZED, game.sndpeace.getState());
		game.gameCanvas.keyPressed(Phone.ZERO);

		// Main Menu, then item 3 of the in-game menu, leads back to the main menu.
		game.commandAction(game.cmMenu, game.gameCanvas);
		Phone.select(3);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the menu", () -> game.screen == 2);
		Phone.select(6);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("sound on", () -> game.sound == 0 && game.fire == 0);
		assertEquals("Sound ON\n", Phone.text(game.intro));
		assertFalse(ended);

		Phone.select(1);
		Phone.press(game.intro, Canvas.FIRE);
		Phone.waitFor("the place list", () -> game.gameCanvas.isShown() && game.in == 0);
		Phone.choose(0);
		assertEquals(1, game.in);
		Phone.waitFor("the peace jingle's end", () -> ended);
	}
}
