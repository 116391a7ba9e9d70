/*
 * Drives the mod from text commands, one per line on standard input, and prints what happens. The
 * constructor builds a mod event bus and constructs CreateOdometer and OdometerClient through
 * their (IEventBus, ModContainer) constructors. It then posts the registration events and merges
 * what each one collected into one map, keyed by id string, menu type or block entity type.
 * Commands share one level, current ship, player set and open screen, so their order matters: ship
 * comes before place or move, and use before click.
 */
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import dan200.computercraft.api.lua.*;
import dan200.computercraft.api.peripheral.PeripheralCapability;
import dev.lorvivik.createodometer.*;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.sublevel.SubLevel;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.joml.Vector3d;

/** A client with its own server: loads the mod as the loader does, then obeys commands. */
public final class ExampleHost {
	public final ModContainer container = new ModContainer();
	private final MinecraftServer server = new MinecraftServer(
			new MinecraftServer.PlayerList(new ArrayList<>()), new MinecraftServer.ServerAdvancementManager());
	private final Map<String, ServerPlayer> players = new HashMap<>();
	/**
	 * Declared after server and players, since player() uses both while the object is still being
	 * built.
	 */
	private final ServerPlayer user = player("user");
	private final Map<Object, Object> registered = new HashMap<>();
	private final ServerLevel level = new ServerLevel(server);
	/**
	 * Null after "ship none"; place then ties later blocks to no ship.
	 */
	private SubLevel ship;
	private Screen screen;

	public ExampleHost() throws ReflectiveOperationException {
		IEventBus modBus = BusBuilder.builder().build();
		// Must precede the mod constructors, because CreateOdometer checks for computercraft there
		// before registering the peripheral.
		ModList.get().mods.add("computercraft");
		for (Class<?> mod : List.of(CreateOdometer.class, OdometerClient.class)) {
			mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		}
		registered.putAll(modBus.post(new DeferredRegister.RegisterEvent()).registered);
		modBus.post(new RegisterCapabilitiesEvent());
		registered.putAll(modBus.post(new EntityRenderersEvent.RegisterRenderers()).renderers);
		registered.putAll(modBus.post(new RegisterMenuScreensEvent()).screens);
		// Screen buttons send their clicks through this game mode, so those clicks act as user.
		Minecraft.getInstance().gameMode = new Minecraft.MultiPlayerGameMode(user);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new ExampleHost()::run);
	}

	public void run(String line) {
		try {
			// Splits on single spaces, so a doubled space yields an empty word; any exception
			// prints as an error line and later lines still run.
			command(line.split(" "));
		} catch (Exception exception) {
			System.out.println("error: " + exception);
		}
	}

	private void command(String[] words) throws ReflectiveOperationException {
		// Commands with fewer than four words, and move, whose numbers are a vector, get no
		// position; the rest read words 1 to 3, so "place 0 64 0 north" gives (0, 64, 0).
		var pos = words.length < 4 || words[0].equals("move") ? null
				: new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		var target = level.getBlockEntity(pos);
		switch (words[0]) {
			// Any other name makes a new ship with a random id at the origin, so its mileage
			// record starts empty.
			case "ship" -> ship = words[1].equals("none") ? null : new SubLevel(UUID.randomUUID(), words[1], new SubLevel.Pose3d(new Vector3d()));
			case "board" -> Sable.HELPER.riders.put(player(words[1]), ship);
			case "place" -> {
				Sable.HELPER.plots.put(pos, ship);
				// Word 4 is the way the player looks, and any sixth word means the click hit a
				// block's underside, so "place 5 70 5 east ceiling" gives a gauge facing west on
				// the ceiling.
				var state = ((Block) registered.get("block createodometer:gauge")).getStateForPlacement(new BlockPlaceContext(
						Direction.valueOf(words[4].toUpperCase()), words.length > 5 ? Direction.DOWN : Direction.UP));
				level.setBlock(pos, state, 3);
				System.out.println("facing " + state.getValue(GaugeBlock.FACING) + (state.getValue(GaugeBlock.CEILING) ? " on the ceiling" : ""));
			}
			case "move" -> {
				int ticks = Integer.parseInt(words[4]);
				// This first tick gives each ship record a start position and the loop's ticks
				// then count, so "move 300 0 400 20" adds (15, 0, 20) twenty times, for 500
				// metres.
				level.tick();
				for (int tick = 0; tick < ticks; tick++) {
					ship.logicalPose().position().add(Double.parseDouble(words[1]) / ticks,
							Double.parseDouble(words[2]) / ticks, Double.parseDouble(words[3]) / ticks);
					level.tick();
				}
			}
			case "use" -> {
				target.getBlockState().useWithoutItem(level, user, new BlockHitResult(pos));
				// What the server's open-screen packet does on the client.
				var menu = user.containerMenu;
				// As on a client, the screen gets a new menu from the type's two-argument factory,
				// which has no gauge.
				screen = ((RegisterMenuScreensEvent.ScreenConstructor) registered.get(menu.getType()))
						.create(menu.getType().create(menu.containerId, null), null, ((MenuProvider) target).getDisplayName());
				screen.init(Minecraft.getInstance(), 320, 240);
				screen.children.forEach(button -> System.out.println("button " + ((Button) button).getMessage().getString()));
			}
			case "click" -> ((Button) screen.children.get(Integer.parseInt(words[1]))).onPress();
			case "render" -> ((BlockEntityRendererProvider) registered.get(target.getType())).create(null)
					.render(target, 0, new PoseStack(), buffer -> buffer, 0, 0);
			case "lua" -> lua(PeripheralCapability.get().getCapability(target, Direction.UP), words);
			// Sets the named value in every spec that defines it, parsing the word by the value's
			// current type: an enum name is upper-cased ("miles" gives MILES), an integer is
			// parsed, and anything else becomes a boolean that is true only for the word true.
			case "config" -> container.configs.values().forEach(spec -> {
				if (spec.values().get(words[1]) instanceof ModConfigSpec.ConfigValue value) {
					value.set(value.get() instanceof Enum<?> choice ? Enum.valueOf(choice.getDeclaringClass(), words[2].toUpperCase())
							: value.get() instanceof Integer ? Integer.valueOf(words[2]) : Boolean.valueOf(words[2]));
				}
			});
			case "advancements" -> player(words[1]).getAdvancements().progress.forEach((advancement, progress) -> {
				if (progress.isDone()) System.out.println("done " + advancement.id().path());
			});
			case "reload" -> {
				// Saves the level's data and gauges and loads them back, as a restart does.
				level.getDataStorage().save();
				level.getDataStorage().cache.clear();
				// A saved tag holds only selected and distanceMode, so each gauge set here starts
				// detached, showing 0, until its next refresh.
				level.blockEntities.forEach((at, gauge) -> {
					level.setBlock(at, gauge.getBlockState(), 3);
					level.getBlockEntity(at).loadWithComponents(gauge.saveWithoutMetadata(null), null);
				});
			}
			default -> System.out.println("unknown command " + words[0]);
		}
	}

	private ServerPlayer player(String name) {
		return players.computeIfAbsent(name, ignored -> {
			var player = new ServerPlayer(server);
			server.getPlayerList().getPlayers().add(player);
			return player;
		});
	}

	// A computer beside the gauge calls a function of the peripheral it finds there.
	private static void lua(Object peripheral, String[] words) throws ReflectiveOperationException {
		List<Object> values = new ArrayList<>();
		// Arguments start at word 5: "nil" becomes null and words of digits and dots become
		// Doubles, so "5" gives 5.0 while "b" stays a string.
		for (String word : List.of(words).subList(5, words.length)) {
			values.add(word.equals("nil") ? null : word.matches("[\\d.]+") ? Double.valueOf(word) : word);
		}
		IArguments arguments = index -> index < values.size() ? values.get(index) : null;
		for (Method method : peripheral.getClass().getMethods()) {
			// Calls each public @LuaFunction method with that name, passing the arguments only
			// when the method takes any; an exception thrown inside prints as a lua error with its
			// message.
			if (method.getName().equals(words[4]) && method.isAnnotationPresent(LuaFunction.class)) {
				try {
					System.out.println(method.getParameterCount() == 0 ? method.invoke(peripheral) : method.invoke(peripheral, arguments));
				} catch (InvocationTargetException exception) {
					System.out.println("lua error: " + exception.getCause().getMessage());
				}
			}
		}
	}
}
