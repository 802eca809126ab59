/*
 * Submits a score to the local score site and checks that the site then lists it; with the site
 * stopped, it checks that a failed submit keeps the Submit Points form up with Try Again and
 * Cancel.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 10: '*' on the submit prompt, a name, and Submit Points sends the score to the score site */
public class SubmitTest
{
	@Test
	public void submittedScoreReachesTheSiteAndAFailureOffersTryAgain() throws Exception
	{
		Dev_SE1 game = Phone.start();
		ScoreSite.start();
		Phone.toMenu();
		Phone.gameOver();
		// Set after game over so that the submitted score is a known 70.
		game.tscore = 70;
		game.intro.keyPressed(Phone.STAR);
		Phone.waitFor("name entry", () -> game.entername.isShown());
		game.name.setString("Ann");
		Phone.command(game.entername, "OK");
		Phone.waitFor("Submit Points", () -> game.screen == 11 && game.subPts.isShown());
		assertEquals("Name Ann\nScore 70\n", ((StringItem) game.subPts.get(0)).getText());
		Phone.command(game.subPts, "OK");
		Phone.waitFor("the menu", () -> game.screen == 2 && game.intro.isShown());
		// Asks the site directly, as the game would, for its top ten of this game and series.
		assertEquals("Ann~~70", ScoreSite.get("/wapsite/ShowScore.asp?game=Dev&series=SE1&top=10"));

		ScoreSite.stop();
		Phone.gameOver();
		game.intro.keyPressed(Phone.STAR);
		Phone.waitFor("name entry", () -> game.entername.isShown());
		game.name.setString("Bob");
		Phone.command(game.entername, "OK");
		Phone.waitFor("Submit Points", () -> game.subPts.isShown());
		Phone.command(game.subPts, "OK");
		Phone.waitFor("the failure", () -> game.subPts.size() == 1
				&& ((StringItem) game.subPts.get(0)).getText().equals("Connection Failed\n"));
		Phone.command(game.subPts, "Try Again");
		// Right after Try Again the form holds two items, and the repeated failure leaves one
		// again, still on screen 11.
		assertEquals(2, game.subPts.size());
		Phone.waitFor("the failure again", () -> game.subPts.size() == 1);
		assertEquals(11, game.screen);
		Phone.command(game.subPts, "Cancel");
		Phone.waitFor("the menu", () -> game.screen == 2 && game.intro.isShown());
	}
}
