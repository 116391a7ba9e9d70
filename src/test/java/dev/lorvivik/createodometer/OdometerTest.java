/*
 * Plays scripted commands through a fresh host per test and matches the printed output. Every test
 * starts with ship s and two gauges placed looking north at x 0 and x 1, which face south and form
 * one group starting at x 1.
 */
package dev.lorvivik.createodometer;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import java.io.*;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.client.gui.*;
import org.joml.Vector3d;
import org.junit.jupiter.api.*;

/** Plays the mod through the example host. */
class OdometerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ExampleHost host;

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// run clears this buffer, so each call returns only its own output.
		System.setOut(new PrintStream(out, true));
		host = new ExampleHost();
		run("ship s", "place 0 64 0 north", "place 1 64 0 north");
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) host.run(line);
		return out.toString();
	}

	@Test
	void modStartRegistersWhatTheHostUses() {
		assertTrue(run("lua 0 64 0 isAttached", "use 0 64 0", "render 1 64 0").matches("(?s)true\nbutton TOTAL.*KM\n"));
		assertInstanceOf(ConfigurationScreen.class,
				((IConfigScreenFactory) host.container.extensions.get(IConfigScreenFactory.class)).createScreen(null, null));
	}

	@Test
	void gaugeFacesThePlayerAndKnowsCeilings() {
		assertEquals("facing SOUTH\nfacing WEST on the ceiling\n", run("place 5 64 5 north", "place 5 70 5 east ceiling"));
	}

	@Test
	void shipCountsOncePerTickAndKeepsItsMileageOverAReload() {
		// Horizontal is 500 from (300, 400); vertical is 100 up plus 20 down after the reload;
		// overall is 500 + 100 + 20 = 620.
		run("move 300 0 400 20", "move 0 100 0 10", "reload", "move 0 -20 0 1");
		assertEquals("620.0\n500.0\n120.0\n", run("lua 1 64 0 getOdometer", "lua 0 64 0 getTripA horizontal", "lua 0 64 0 getTripB vertical"));
		// A ship that moved while none of its gauges ticked only has its position taken.
		MileageRecord record = new MileageRecord(new CompoundTag());
		record.travel(5, new Vector3d());
		// Tick 8 does not follow tick 5, so nothing is counted.
		assertNull(record.travel(8, new Vector3d(0, 9, 0)));
	}

	@Test
	void groupDrawsOneDisplayFromItsFirstGaugeInTheConfiguredUnit() {
		// 1609.344 metres is one mile.
		run("move 0 0 1609.344 2", "config unit miles", "config decimals 3");
		assertEquals("", run("render 0 64 0"));
		// 001.000: the roller of digit 1 starts 2 * 19 / 256 down its strip; the panel spans both gauges.
		assertTrue(run("render 1 64 0").matches("(?s).*x 1.003-1.099 v 0.148.*x 0.625-1.375 v 0.000-1.000\nlabel TOTAL ALL MI\n"));
		// A gauge placed with no ship shows the placeholder.
		assertTrue(run("config unit kilometers", "config decimals 1", "ship none", "place 9 64 9 north", "render 9 64 9")
				.contains("brass_placeholder"));
	}

	@Test
	void screenButtonsSelectAndResetOrTellWhyNot() {
		// The clicks pick trip B, then vertical, then reset trip B; trip A keeps 30 vertical from
		// the climb.
		run("move 0 30 40 2", "use 0 64 0", "click 2", "click 5", "click 7", "reload", "config allowTripReset false");
		assertTrue(run("click 6", "lua 0 64 0 getTripA vertical", "lua 0 64 0 getTripB", "render 1 64 0")
				.matches("(?s)told: Trip resets are disabled by the server\n30.0\n0.0\n.*label TRIP B VERT KM\n"));
		// With resets allowed again, a gauge on no ship is refused for another reason.
		assertTrue(run("config allowTripReset true", "ship none", "place 9 64 9 north", "use 9 64 9", "click 6")
				.endsWith("told: Odometer is not attached to a ship\n"));
	}

	@Test
	void computerGetsReadingsAndLuaErrors() {
		run("move 0 0 1000 10");
		// getTrip 5 passes the Double 5.0 where a string is expected.
		assertEquals("1.0\nlua error: Specify trip a or b; lifetime mileage is read-only\nlua error: Expected overall, horizontal, "
				+ "or vertical\nlua error: bad argument #1 (string expected, got Double)\ntrue\n0.0\n", run("lua 0 64 0 getTrip a overall km",
				"lua 0 64 0 getTrip total", "lua 0 64 0 setDisplay trip_a sideways", "lua 0 64 0 getTrip 5", "lua 0 64 0 resetTrip b",
				"lua 1 64 0 getTripB"));
	}

	@Test
	void ridersGetTheMilestonesTheyCross() {
		// Only the rider gets the kilometre; carol never boarded.
		run("board bob", "move 1500 0 0 30");
		assertEquals("done first_kilometer\n", run("advancements bob", "advancements carol"));
		// The 1001 metres of climb span a reload, so the player's vertical total must be saved.
		run("move 0 1000 0 20", "reload", "move 0 1 0 1");
		assertEquals("done first_kilometer\ndone ups_and_downs\n", run("advancements bob"));
	}
}
