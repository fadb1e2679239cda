/*
 * Turns a firmware version number into a DeviceSettingsImpl that maps named settings onto a
 * 512-byte device image and names the page panels that edit them. newInstance picks one private
 * builder by version. The builder creates the image, wraps it in a settings object typed by a
 * RootSettings class, and binds each top-level block on the root structure at an absolute byte
 * offset with a length, plus an element count and size for arrays. Each block's own structure then
 * gets field bindings at offsets relative to that block or element, down to single bits and bit
 * fields. Pages are added with addPage in a fixed sequence per version, and the finished object is
 * returned. The class keeps no static state, so every call builds new objects.
 */
package local.avrconfig.settings.impl;

import local.avrconfig.settings.DeviceSettings;
import local.avrconfig.settings.DeviceSettingsImage;
import local.avrconfig.settings.pages.BuzzAlarmPagePanelV1;
import local.avrconfig.settings.pages.CameraPagePanelV1;
import local.avrconfig.settings.pages.CameraPagePanelV2;
import local.avrconfig.settings.pages.CarPcPagePanelV1;
import local.avrconfig.settings.pages.ComfortPagePanelV1;
import local.avrconfig.settings.pages.CoolantTempPagePanelV1;
import local.avrconfig.settings.pages.CoolantTempPagePanelV2;
import local.avrconfig.settings.pages.DoorLockPagePanelV1;
import local.avrconfig.settings.pages.InputPagePanelV1;
import local.avrconfig.settings.pages.InputPagePanelV2;
import local.avrconfig.settings.pages.InputPagePanelV3;
import local.avrconfig.settings.pages.InstrumentTestPagePanelV1;
import local.avrconfig.settings.pages.LightShowPagePanelV1;
import local.avrconfig.settings.pages.LightShowPagePanelV2;
import local.avrconfig.settings.pages.OutputPagePanelV1;
import local.avrconfig.settings.pages.OutputPagePanelV2;
import local.avrconfig.settings.pages.OutputPagePanelV3;
import local.avrconfig.settings.pages.OutputPagePanelV4;
import local.avrconfig.settings.pages.OutputPagePanelV5;
import local.avrconfig.settings.pages.OutputPagePanelV7;
import local.avrconfig.settings.pages.OutputPagePanelV8;
import local.avrconfig.settings.pages.ParkmasterPagePanelV1;
import local.avrconfig.settings.pages.RearHazardPagePanelV1;
import local.avrconfig.settings.pages.ShiftAlarmPagePanelV1;
import local.avrconfig.settings.pages.SoundVolumePagePanelV1;
import local.avrconfig.settings.pages.TempRelayPagePanelV1;
import local.avrconfig.settings.pages.VideoSwitchPagePanelV1;
import local.avrconfig.settings.pages.WipersPagePanelV1;
import local.avrconfig.settings.structure.BuzzAlarmSettingsSW105;
import local.avrconfig.settings.structure.CameraSettingsSW100;
import local.avrconfig.settings.structure.CoolantTempSettingsSW100;
import local.avrconfig.settings.structure.CoolantTempSettingsSW102;
import local.avrconfig.settings.structure.DoorLockSettingsSW100;
import local.avrconfig.settings.structure.FeaturesSettingsSW100;
import local.avrconfig.settings.structure.FeaturesSettingsSW102;
import local.avrconfig.settings.structure.FeaturesSettingsSW104;
import local.avrconfig.settings.structure.FeaturesSettingsSW105;
import local.avrconfig.settings.structure.FeaturesSettingsSW106;
import local.avrconfig.settings.structure.FeaturesSettingsSW108;
import local.avrconfig.settings.structure.InputSettingsSW100;
import local.avrconfig.settings.structure.InputSettingsSW102;
import local.avrconfig.settings.structure.LightShowSettingsSW100;
import local.avrconfig.settings.structure.OutputSettingsSW100;
import local.avrconfig.settings.structure.OutputSettingsSW108;
import local.avrconfig.settings.structure.RootSettingsSW100;
import local.avrconfig.settings.structure.RootSettingsSW102;
import local.avrconfig.settings.structure.RootSettingsSW104;
import local.avrconfig.settings.structure.RootSettingsSW105;
import local.avrconfig.settings.structure.RootSettingsSW106;
import local.avrconfig.settings.structure.RootSettingsSW107;
import local.avrconfig.settings.structure.RootSettingsSW108;
import local.avrconfig.settings.structure.RootSettingsSW109;
import local.avrconfig.settings.structure.RootSettingsSW110;
import local.avrconfig.settings.structure.ShiftAlarmSettingsSW104;
import local.avrconfig.settings.structure.SoundVolumeSW100;
import local.avrconfig.settings.structure.TempRelaySettingsSW107;
import local.avrconfig.settings.structure.VideoSwitchSettingsSW100;

/**
 * Each builder method produces a complete, standalone settings model: a 512-byte image, property
 * bindings to byte offsets and bits, and the page panels in order. No method calls another. A
 * change to a block shared by several versions, such as the light show or the coolant block,
 * therefore has to be repeated in every method that should carry it.
 */
public class DeviceSettingsFactoryImpl {

	
	/**
	 * This maps a firmware version number to its settings layout, its bindings and its page list.
	 * 100 and 101 share one layout, and 103 has its own method that builds the same bytes as 102.
	 * Any other number throws IllegalArgumentException instead of returning null, so callers must
	 * handle that. A new layout method is unreachable until it gets a case here.
	 */
	public static DeviceSettings newInstance(int swVersion)
	{
		// Each case calls its builder anew, so repeated calls for one version never share an image
		// or a binding tree. No case needs a break statement, because every branch ends in return
		// or throw.
		switch (swVersion)
		{
			// Version 101 falls through to the 100 layout, so both firmware versions are read and
			// written with identical offsets and pages.
			case 100:
			// Because 101 reuses the 100 builder, its model is typed by RootSettingsSW100 and has
			// no wipers or parkmaster flag and no wipers or parkmaster page.
			case 101:
				return createSettings_SWVer100();
			// 102 and 103 reach different builders that bind identical bytes, so a caller can tell
			// the two models apart only by their page lists.
			case 102:
				return createSettings_SWVer102();
			case 103:
				return createSettings_SWVer103();
			// From 104 up to 110 every case builds with its own Root class. 102 and 103 are the
			// only pair that share one.
			case 104:
				return createSettings_SWVer104();
			case 105:
				return createSettings_SWVer105();
			case 106:
				return createSettings_SWVer106();
			case 107:
				return createSettings_SWVer107();
			// 108 is the first version with 4-byte outputs. Reading a 108 image with the 107
			// layout, or the other way round, would look for features at 20 instead of 40 and
			// misplace every block up to tempRelay by 20 bytes.
			case 108:
				return createSettings_SWVer108();
			case 109:
				return createSettings_SWVer109();
			// 110 is the highest number handled. 111 and anything above it fall to the default
			// branch.
			case 110:
				return createSettings_SWVer110();
			// Only the eleven values 100 to 110 avoid this branch. 99, 111 and any negative number
			// all end here.
			default:
				// Unknown versions fail fast with the number in the message; none falls back to
				// the nearest known layout.
				throw new IllegalArgumentException("Unknown sw version: " + swVersion);
		}
	}

	/**
	 * Builds the oldest layout, used for both 100 and 101. Outputs, features, sound volume and
	 * video switch are packed from byte 0 up to 42. Door lock, camera, a 2-byte coolant block and
	 * four inputs follow from 82 up to 96, and the light show sits at 256. This is the only layout
	 * here whose inputs bind a 'type' byte, and its features have no wipers or parkmaster flag.
	 */
	private static DeviceSettingsImpl createSettings_SWVer100()
	{
		// The image starts at address 0x0 and spans 512 bytes. Every block bound below must end at
		// or before byte 512; the light-show block is the last, ending at 510.
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// The root structure class fixes the property names that the string bindings below refer
		// to. The compiler does not check these strings, so a misspelled name is not caught when
		// this file is built.
		DeviceSettingsImpl<RootSettingsSW100> settings = new DeviceSettingsImpl<>(RootSettingsSW100.class, settingsImage);
		
		// Every top-level block below is attached to this root structure, and its first
		// constructor argument is an absolute byte offset into the image. Structures obtained
		// through a block's getStructure take offsets relative to that block or element instead.
		DeviceSettingsStructure<RootSettingsSW100> root = settings.getStructure();
		
		// Binding and structure variables come in typed pairs, complex/structure,
		// complex2/structure2 and so on. Each pair carries a different settings class as its type
		// argument, so one block's variables cannot be reused for another block.
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// This binds 5*2 = 10 outputs of 2 bytes each, covering bytes 0–19. Output n starts at
		// byte 2*n, so output 9 is at 18. The next block starts at 5*4 = 20 only because 10 × 2 =
		// 20. A different count or element size here shifts every offset after it.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		// The structure returned here describes a single 2-byte element. The three bindings that
		// follow are written once and apply to each of the 10 outputs at its own base, so output
		// 4's flag word is at byte 8.
		structure = complex.getStructure();
		// Offsets bound on an element structure count from the element's own start. So (0, 0) is
		// bit 0 of output n's first word, at absolute byte 2*n. inverted, pulseWidth (from bit 1)
		// and function (from bit 4) all share that one 16-bit word. A new field in this word must
		// avoid the bits these three already use.
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		// pulseWidth covers bits 1 to 3. That is just above inverted at bit 0 and just below
		// function at bit 4, so it can hold values 0 to 7.
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		// function begins at bit 4 and takes the high part of the same word. The 12 is interpreted
		// by UInt16BitFieldDeviceSettingBinding, and any new value must keep the field inside the
		// element's 16-bit word.
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		// The features block is typed by FeaturesSettingsSW100 here. Later builders switch to a
		// new features class exactly in the versions that add a flag (102, 104, 105, 106, 108),
		// and keep the previous class otherwise.
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW100> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW100> structure2;
		
		// With the outputs ending at byte 20, features take 2*8 = 16 bytes at 20–35. Every flag
		// below is a bit at relative byte 0 of this block. Version 100 uses bits 0–2 and 4–7 and
		// leaves bit 3 unbound; later versions put 'wipers' there.
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW100.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		// In this version the bound flags stop at bit 7, so no binding here reaches past the first
		// byte of the 16-byte block.
		structure2 = complex2.getStructure();
		// Each flag in this block is addressed at relative byte 0, absolute 20, and is told apart
		// only by its bit number. A new flag therefore needs a bit number that no other flag in
		// the block uses.
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		// This flag has the same name as the soundVolume root block bound at 36 below. They do not
		// clash, because one is registered on the features structure and the other on root.
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		// alarmComfort takes bit 7, the highest flag in this version. 102 continues the numbering
		// at bit 8 after filling bit 3.
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		// The offset is a running sum, 20 bytes of outputs + 16 of features = 36. The 2-byte
		// soundVolume block therefore ends at 38.
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		// This structure covers only the 2 bytes at 36 and 37, so relative offsets 0 and 1 are the
		// only ones it can use without running into the video switch at 38.
		structure3 = complex3.getStructure();
		// The two multipliers fill the 2-byte block exactly, at absolute bytes 36 and 37.
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		// 36 + 2 = 38. This block is 4 bytes long but binds only bytes 0–2, and it ends at 42.
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		// The three video-switch settings are single bytes at relative 0–2 of a 4-byte block, and
		// byte 3 is not bound.
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		// tempSwitchTime and startupDelay are plain unsigned single bytes at absolute 39 and 40,
		// after ehuType at 38.
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// From here on the offsets are literals, not sums. doorLock is placed at 82, and nothing
		// in this layout binds bytes 42–81.
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		// doorLock stays at 82 in every version from 100 to 107 and moves to 102 in 108.
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		// doorLock reserves 2 bytes but binds only byte 0.
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		// 82 + 2 = 84. The camera block follows doorLock directly.
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		// The camera follows doorLock at 84, and the 84 has to be kept in step with doorLock's
		// 2-byte length.
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		// The camera block's 2 bytes are both bound, delay at 84 and speed at 85.
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		// camera binds its own 'speed' at relative byte 1, while doorLock has a 'speed' at
		// relative byte 0. They are separate properties because each is bound on its own block
		// structure.
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		// The 2-byte CoolantTempSettingsSW100 block binds only variant and tempThreshold. The
		// SW102 class used from 102 on adds tempThresholdHigh and two display flags in bytes 2 and
		// 3.
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW100> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW100> structure7;
		
		// In version 100 the coolant block is 2 bytes at 86–87, which puts the inputs at 88. From
		// 102 on this block is 4 bytes, and that is why the inputs start at 90 there.
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW100.class, 2*1);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		// variant and tempThreshold fill this 2-byte block exactly, at absolute bytes 86 and 87.
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		
		// This is the only version here whose inputs bind a 'type' byte. From 102 on the inputs
		// are bound with InputSettingsSW102 and only 'function'.
		DeviceSettingsComplexTypeBinding<InputSettingsSW100> complex8;
		DeviceSettingsStructure<InputSettingsSW100> structure8;
		
		// This binds 2*2 = 4 inputs of 2 bytes each, covering bytes 88–95. Input n has 'function'
		// at 88 + 2n and 'type' at 89 + 2n, so input 3 has its function at 94.
		complex8 = new DeviceSettingsComplexTypeBinding<>(88, InputSettingsSW100.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		// type fills byte 1 of each 2-byte input, so every byte of the 8-byte input array from 88
		// to 95 carries a binding in this layout.
		structure8.setPropertyBinding("type", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex9;
		DeviceSettingsStructure<LightShowSettingsSW100> structure9;

		// The light-show block is fixed at byte 256 in every version. Its 254 bytes end at 510,
		// inside the 512-byte image created above. It does not move when the outputs grow in 108,
		// so its absolute offsets are the same for all versions here.
		complex9 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex9);
		
		structure9 = complex9.getStructure();

		// The Step class is nested in LightShowSettingsSW100. Every builder from 100 to 110 binds
		// it with the same 42 elements of 6 bytes, so a step has the same byte layout in all
		// versions.
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		// The steps array holds 42 entries of 6 bytes each, which is 252 bytes at offsets 0–251
		// relative to the light-show block. numSteps and repeat sit at 252 and 253, directly after
		// it. In absolute terms step k starts at 256 + 6k, so step 41 is at 502. A different step
		// count or size has to move numSteps and repeat as well.
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		// steps is bound on the light-show structure, not on root, so its offset 0 means byte 256.
		// The same 0 on root would place the array over the outputs.
		structure9.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		// Each step holds three 16-bit values at relative bytes 0, 2 and 4, which fill the 6-byte
		// step exactly. Widening any of them would require a larger element size in the steps
		// binding.
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		// lightsMaskFront is at relative byte 2 of a step. Step 1 begins at 256 + 6 = 262, so its
		// front mask is at absolute 264 and 265.
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		// lightsMaskRear is at relative byte 4. In step 41, which begins at 502, it occupies 506
		// and 507, the last bytes before numSteps at 508.
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		// This offset counts from the light-show block, so numSteps is at absolute byte 256 + 252
		// = 508 and repeat at 509. The steps array above has room for 42 entries.
		structure9.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		// repeat at relative 253 is the last byte of the 254-byte block, absolute 509. Bytes 510
		// and 511 of the image belong to no block.
		structure9.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));
		
		// Each version picks the panel versions that match the structure classes it binds. Here
		// CoolantTempPagePanelV1 goes with the 2-byte CoolantTempSettingsSW100, and from 102 on
		// the V2 panel goes with the 4-byte block.
		settings.addPage(DoorLockPagePanelV1.class);
		// ComfortPagePanelV1 stays the second page in every version. The page lists differ between
		// versions only in which panels and panel versions appear, not in this opening pair.
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV1.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV1.class);
		// InputPagePanelV1 is kept through 104 even though 102 drops the 'type' binding. The input
		// page changes only at 105.
		settings.addPage(InputPagePanelV1.class);
		// OutputPagePanelV1 is used only by 100 and 101. Every later builder names a higher output
		// page.
		settings.addPage(OutputPagePanelV1.class);
		// LightShowPagePanelV1 stays through 103 and becomes V2 from 104, while the light-show
		// bindings stay the same in every version.
		settings.addPage(LightShowPagePanelV1.class);

		// The object goes back through newInstance, whose DeviceSettings return type is all that
		// callers see of it.
		return settings;
	}

	/**
	 * Compared with 100, this layout has the following differences. Features gain 'wipers' (bit 3)
	 * and 'parkmaster' (bit 8). The coolant block grows to 4 bytes, which moves the inputs from 88
	 * to 90, and the inputs bind only 'function'. The pages switch to CoolantTempPagePanelV2 and
	 * add ParkmasterPagePanelV1 and OutputPagePanelV2.
	 */
	private static DeviceSettingsImpl createSettings_SWVer102()
	{
		// Each builder allocates its own 512-byte image at address 0, so models built for
		// different versions never share bytes.
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		DeviceSettingsImpl<RootSettingsSW102> settings = new DeviceSettingsImpl<>(RootSettingsSW102.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW102> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The output layout is unchanged from 100: 10 outputs of 2 bytes, with all three fields in
		// each element's first 16-bit word.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		// These three output bindings are copied from 100. A change to the output word has to be
		// made in every builder from 100 to 107, since all of them still bind OutputSettingsSW100.
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW102> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW102> structure2;
		
		// Features still start at 20, because the outputs are still 10 elements of 2 bytes.
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW102.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		// wipers fills bit 3, which 100 left unbound. The flags at bits 4 to 7 therefore keep the
		// positions they had in 100.
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		// Bit 8 needs more than the first byte of the features block, so this flag word is wider
		// than 8 bits even though it is addressed at byte 0.
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		// Sound volume stays at 36 with the same two multipliers as in 100.
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		// The video switch stays at 38 to 41 with the same three bytes as in 100.
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// doorLock, camera and the start of the coolant block keep 100's literal offsets 82, 84
		// and 86. Only the blocks after coolant move.
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		// The coolant block now takes 2*2 = 4 bytes, 86–89. Every block after it must start at 90
		// or later.
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		// variant and tempThreshold keep relative bytes 0 and 1 from the 2-byte SW100 block, so
		// they stay at absolute 86 and 87.
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		// tempThresholdHigh takes relative byte 2, absolute 88, which in 100 was the first input's
		// function byte.
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		// Both display flags share relative byte 3, absolute 86 + 3 = 89, as bits 0 and 1.
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// The inputs start at 90 = 86 + 4. Each entry is still 2 bytes, so the four inputs cover
		// 90–97, and only byte 0 of each, 'function', is bound; input n's function is at 90 + 2n.
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		// Only 'function' is bound, at byte 0 of each 2-byte input. Byte 1 of every element, at
		// 91, 93, 95 and 97, has no binding.
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex9;
		DeviceSettingsStructure<LightShowSettingsSW100> structure9;

		// The light-show block and its steps are bound exactly as in 100, at 256 with 42 six-byte
		// steps.
		complex9 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex9);
		
		structure9 = complex9.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure9.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		// numSteps and repeat stay at relative 252 and 253, which is absolute 508 and 509.
		structure9.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure9.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));
		
		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		// WipersPagePanelV1 appears first in this version, alongside the wipers flag at bit 3. It
		// is kept in every later version.
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV1.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		// The V2 coolant page goes with the 4-byte coolant block bound above, and
		// ParkmasterPagePanelV1 goes with the new features bit 8.
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(InputPagePanelV1.class);
		// OutputPagePanelV2 is used with the same 2-byte output layout as 100; the page changes,
		// the bindings do not.
		settings.addPage(OutputPagePanelV2.class);
		settings.addPage(LightShowPagePanelV1.class);

		return settings;
	}

	/**
	 * This builds the same byte layout as 102, including the RootSettingsSW102 class. The only
	 * difference is the output page, OutputPagePanelV3. A fix to the 102 layout has to be copied
	 * here by hand.
	 */
	private static DeviceSettingsImpl createSettings_SWVer103()
	{
		// Like every builder, this one starts from its own fresh 512-byte image. At run time
		// nothing built by the 102 method is reused.
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW102 is used again, so 102 and 103 models have the same root type and the
		// same root property names.
		DeviceSettingsImpl<RootSettingsSW102> settings = new DeviceSettingsImpl<>(RootSettingsSW102.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW102> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The outputs, features, sound volume, video switch, door lock and camera bindings below
		// match 102 line for line.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW102> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW102> structure2;
		
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW102.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		// parkmaster at bit 8 is still the highest flag, as in 102. Bit 9 stays unbound until 104.
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		// Same as 102: a 4-byte coolant block at 86–89.
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		// The coolant fields sit at 86 to 88, with the two display flags in byte 89, unchanged
		// from 102.
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Same as 102: the inputs at 90 follow the 4-byte coolant block at 86.
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		// As in 102, only byte 0 of each input is bound.
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex9;
		DeviceSettingsStructure<LightShowSettingsSW100> structure9;

		// The light show is at 256, with the same 254-byte block and 42 steps as in every other
		// version.
		complex9 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex9);
		
		structure9 = complex9.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure9.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure9.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure9.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));
		
		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV1.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(InputPagePanelV1.class);
		// OutputPagePanelV3 stays the output page for 104 as well, until 105 switches to V4.
		settings.addPage(OutputPagePanelV3.class);
		settings.addPage(LightShowPagePanelV1.class);

		return settings;
	}

	/**
	 * Compared with 103, features gain 'shiftAlarm' (bit 9) and 'lightShowRearStrobe' (bit 10). A
	 * 2-byte shiftAlarm block is added at 98, and the pages add ShiftAlarmPagePanelV1 and move to
	 * LightShowPagePanelV2.
	 */
	private static DeviceSettingsImpl createSettings_SWVer104()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// This root type gets one block more than RootSettingsSW102, shiftAlarm at 98. The other
		// block names and offsets are those of 103.
		DeviceSettingsImpl<RootSettingsSW104> settings = new DeviceSettingsImpl<>(RootSettingsSW104.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW104> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The output layout is unchanged from 100: 10 outputs of 2 bytes, covering bytes 0–19.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW104> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW104> structure2;
		
		// Features are still at 20 with 16 bytes; only the number of flags grows.
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW104.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		// shiftAlarm takes bit 9. This flag and the shiftAlarm block at 98 share a name but are
		// bound on different structures, features and root.
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		// lightShowRearStrobe takes bit 10. The light-show block keeps its 100 layout, and only
		// the page moves to LightShowPagePanelV2.
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// doorLock, camera, coolant and inputs keep their 102 offsets of 82, 84, 86 and 90.
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Same as 102: four 2-byte inputs at 90–97, and the shiftAlarm block below starts right
		// after them.
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<ShiftAlarmSettingsSW104> complex9;
		DeviceSettingsStructure<ShiftAlarmSettingsSW104> structure9;
		
		// 98 = 90 + 4 inputs × 2 bytes, the first byte after the inputs. The block covers 98–99.
		complex9 = new DeviceSettingsComplexTypeBinding<>(98, ShiftAlarmSettingsSW104.class, 2*1);
		root.setPropertyBinding("shiftAlarm", complex9);
		
		structure9 = complex9.getStructure();
		// shift1 and shift2 fill the 2-byte block exactly, at absolute 98 and 99, so the block has
		// no spare byte.
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex10;
		DeviceSettingsStructure<LightShowSettingsSW100> structure10;

		// The light show starts at 256, well past the end of shiftAlarm at 100.
		complex10 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex10);
		
		// The light-show variables become complex10/structure10 here because complex9 now holds
		// shiftAlarm. The bindings themselves are the same as in 100.
		structure10 = complex10.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure10.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		// numSteps at 508 and repeat at 509, as in every version.
		structure10.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure10.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV1.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		// ShiftAlarmPagePanelV1 appears only in 104. 105 replaces it with BuzzAlarmPagePanelV1
		// when the block grows to 4 bytes.
		settings.addPage(ShiftAlarmPagePanelV1.class);
		settings.addPage(InputPagePanelV1.class);
		settings.addPage(OutputPagePanelV3.class);
		// LightShowPagePanelV2 first appears here and stays through 110, together with the
		// rear-strobe flag at bit 10.
		settings.addPage(LightShowPagePanelV2.class);

		return settings;
	}

	/**
	 * Compared with 104, the shiftAlarm block becomes a 4-byte buzzAlarm block at the same offset
	 * 98. Features gain 'speedAlarm' (bit 11) and 'rearHazard' (bit 12). The pages swap the
	 * shift-alarm panel for BuzzAlarmPagePanelV1 and RearHazardPagePanelV1, and move inputs and
	 * outputs to V2 and V4.
	 */
	private static DeviceSettingsImpl createSettings_SWVer105()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW105 has a buzzAlarm root block in place of 104's shiftAlarm, at the same
		// offset 98.
		DeviceSettingsImpl<RootSettingsSW105> settings = new DeviceSettingsImpl<>(RootSettingsSW105.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW105> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The outputs are unchanged since 100: 10 elements of 2 bytes at 0 to 19.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW105> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW105> structure2;
		
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW105.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		// speedAlarm takes bit 11. In the same version the buzzAlarm block gains speed1 and speed2
		// at 100 and 101.
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		// rearHazard takes bit 12, and the same version adds RearHazardPagePanelV1 to its pages.
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Four 2-byte inputs at 90–97, and the buzzAlarm block starts at 98 right after them.
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		// The buzzAlarm block keeps 'shift1' and 'shift2' at relative bytes 0 and 1, exactly where
		// the 104 shiftAlarm block had them, and adds 'speed1' and 'speed2' at 2 and 3. It covers
		// 98–101.
		complex9 = new DeviceSettingsComplexTypeBinding<>(98, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		// speed1 and speed2 at absolute 100 and 101 extend the block to 4 bytes. The next free
		// byte, 102, is where 107 places tempRelay.
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex10;
		DeviceSettingsStructure<LightShowSettingsSW100> structure10;

		// The light show starts at 256, well past the end of buzzAlarm at 102.
		complex10 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex10);
		
		structure10 = complex10.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure10.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure10.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure10.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV1.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		// BuzzAlarmPagePanelV1 replaces 104's ShiftAlarmPagePanelV1 and stays through 110.
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		// InputPagePanelV2 works over the same InputSettingsSW102 binding used since 102. The
		// input bindings do not change with this page.
		settings.addPage(InputPagePanelV2.class);
		// OutputPagePanelV4 still drives the 2-byte OutputSettingsSW100 elements and is used by
		// 105 and 106.
		settings.addPage(OutputPagePanelV4.class);
		settings.addPage(LightShowPagePanelV2.class);

		return settings;
	}

	/**
	 * The bindings match 105 except that features gain 'parkCamDelay' (bit 13), typed by
	 * FeaturesSettingsSW106. The camera page moves to CameraPagePanelV2; the camera block itself
	 * keeps the same 2 bytes at 84.
	 */
	private static DeviceSettingsImpl createSettings_SWVer106()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW106 binds the same blocks at the same offsets as 105; the differences are
		// inside features and in the camera page.
		DeviceSettingsImpl<RootSettingsSW106> settings = new DeviceSettingsImpl<>(RootSettingsSW106.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW106> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The output layout is unchanged from 100: 10 outputs of 2 bytes, covering bytes 0–19.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW106> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW106> structure2;
		
		// The features class is now FeaturesSettingsSW106, and the flag names bound below,
		// including parkCamDelay, are looked up on it.
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW106.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		// With bit 13 in use, flags now occupy bits 0–13 of the features word.
		structure2.setPropertyBinding("parkCamDelay", new BooleanDeviceSettingBinding(0, 13));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		// buzzAlarm is still at 98 to 101, and no block follows it before the light show in this
		// version. Byte 102 stays free until 107.
		complex9 = new DeviceSettingsComplexTypeBinding<>(98, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex10;
		DeviceSettingsStructure<LightShowSettingsSW100> structure10;

		complex10 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex10);
		
		structure10 = complex10.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure10.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure10.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure10.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		// CameraPagePanelV2 first appears here, next to the parkCamDelay flag at bit 13, and stays
		// through 110.
		settings.addPage(CameraPagePanelV2.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		// InputPagePanelV2 and OutputPagePanelV4 are kept from 105 unchanged.
		settings.addPage(InputPagePanelV2.class);
		settings.addPage(OutputPagePanelV4.class);
		settings.addPage(LightShowPagePanelV2.class);

		return settings;
	}

	/**
	 * Compared with 106, this adds a 2-byte tempRelay block at 102, the byte after buzzAlarm ends
	 * (98 + 4). The pages add TempRelayPagePanelV1 and move inputs and outputs to InputPagePanelV3
	 * and OutputPagePanelV5.
	 */
	private static DeviceSettingsImpl createSettings_SWVer107()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW107 adds the tempRelay root block at 102; all earlier blocks keep their
		// 106 offsets.
		DeviceSettingsImpl<RootSettingsSW107> settings = new DeviceSettingsImpl<>(RootSettingsSW107.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW107> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW100> complex;
		DeviceSettingsStructure<OutputSettingsSW100> structure;
		
		// The output layout is still 2 bytes per output in this version; the 4-byte form starts at
		// 108.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW100.class, 5*2, 2);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(0, 0));
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW106> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW106> structure2;
		
		// Features reuse FeaturesSettingsSW106 because no flag is added in this version; bits 0 to
		// 13 stay as in 106.
		complex2 = new DeviceSettingsComplexTypeBinding<>(5*4, FeaturesSettingsSW106.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("parkCamDelay", new BooleanDeviceSettingBinding(0, 13));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		complex3 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(5*4 + 2*8 + 2*1, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// doorLock is at 82 here, while 108 puts doorLock at 102, the offset tempRelay takes in
		// this version. A 107 image read with the 108 layout would therefore show tempRelay's
		// value1 as door-lock speed.
		complex5 = new DeviceSettingsComplexTypeBinding<>(82, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(84, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		complex7 = new DeviceSettingsComplexTypeBinding<>(86, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Four 2-byte inputs at 90–97, followed by buzzAlarm at 98 and tempRelay at 102.
		complex8 = new DeviceSettingsComplexTypeBinding<>(90, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		// buzzAlarm at 98 ends at 101, one byte before tempRelay starts.
		complex9 = new DeviceSettingsComplexTypeBinding<>(98, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<TempRelaySettingsSW107> complex10;
		DeviceSettingsStructure<TempRelaySettingsSW107> structure10;
		
		// 102 = 98 + 4. The block covers 102–103 and is the last one before the light show.
		complex10 = new DeviceSettingsComplexTypeBinding<>(102, TempRelaySettingsSW107.class, 2*1);
		root.setPropertyBinding("tempRelay", complex10);
		
		structure10 = complex10.getStructure();
		// These two are the only single-byte fields bound with Int8DeviceSettingBinding rather
		// than UInt8DeviceSettingBinding. Changing the binding type changes how the device byte is
		// mapped to the property.
		structure10.setPropertyBinding("value1", new Int8DeviceSettingBinding(0));
		// value2 at absolute 103 is the last bound byte before the light show, so 104 to 255 carry
		// no binding.
		structure10.setPropertyBinding("value2", new Int8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex11;
		DeviceSettingsStructure<LightShowSettingsSW100> structure11;

		// The light show starts at 256, well past the end of tempRelay at 104.
		complex11 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex11);
		
		structure11 = complex11.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure11.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure11.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure11.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV2.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		// TempRelayPagePanelV1 arrives with the tempRelay block and stays through 110.
		settings.addPage(TempRelayPagePanelV1.class);
		// InputPagePanelV3 is used from 107 to 110 with the same input bindings as since 102.
		settings.addPage(InputPagePanelV3.class);
		// OutputPagePanelV5 is the last output page paired with 2-byte outputs; 108 moves to
		// OutputPagePanelV7.
		settings.addPage(OutputPagePanelV5.class);
		settings.addPage(LightShowPagePanelV2.class);

		return settings;
	}

	/**
	 * From this version the outputs are 4 bytes each, so every block between the outputs and the
	 * light show sits 20 bytes later than in 107. Features gain 'carPc' (bit 14), and the pages
	 * use OutputPagePanelV7 and add CarPcPagePanelV1.
	 */
	private static DeviceSettingsImpl createSettings_SWVer108()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW108 binds the same block names as 107. Every block offset except the
		// outputs' 0 and the light show's 256 differs.
		DeviceSettingsImpl<RootSettingsSW108> settings = new DeviceSettingsImpl<>(RootSettingsSW108.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW108> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW108> complex;
		DeviceSettingsStructure<OutputSettingsSW108> structure;
		
		// From version 108 each output takes 4 bytes instead of 2. The 5*2 = 10 outputs now fill
		// bytes 0–39, and every block that 107 placed after the outputs moves 20 bytes later. For
		// example, features goes from 20 to 40, doorLock from 82 to 102 and inputs from 90 to 110.
		// Changing the count or the element size here means recomputing every literal offset
		// below.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW108.class, 5*2, 4);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		// pulseWidth and function keep the same positions in the first 16-bit word as in 100–107.
		// Only 'inverted' moved out of that word.
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		// function still starts at bit 4 of an element's first word. For output 9 that word is now
		// at 36, where 107 had it at 18.
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		// In this layout 'inverted' has moved out of the first 16-bit word into byte 2 of each
		// 4-byte output, and shares that byte with 'sleep' at bit 1. For output 9 the word starts
		// at 36 and these flags sit at 38. pulseWidth and function keep the bit positions they had
		// in earlier versions.
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(1*2, 0));
		// sleep is bound only in the 4-byte output layout of 108 to 110. Byte 3 of each output
		// element has no binding.
		structure.setPropertyBinding("sleep", new BooleanDeviceSettingBinding(1*2, 1));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW108> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW108> structure2;
		
		// 40 = 10 outputs × 4 bytes. The features block keeps its 16-byte size and covers 40–55.
		complex2 = new DeviceSettingsComplexTypeBinding<>(40, FeaturesSettingsSW108.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		// The flags keep their bit numbers from 107; only the block base moves from 20 to 40, so
		// speedLock's bit is now read at absolute byte 40.
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("parkCamDelay", new BooleanDeviceSettingBinding(0, 13));
		// Bits 0–14 of the features word are now in use, so bit 15 is the only one left in a
		// 16-bit word.
		structure2.setPropertyBinding("carPc", new BooleanDeviceSettingBinding(0, 14));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		// 56 = 40 + 16, right after the features block; earlier versions had this block at 36.
		complex3 = new DeviceSettingsComplexTypeBinding<>(56, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		// 58 = 56 + 2. The 4-byte video-switch block ends at 62.
		complex4 = new DeviceSettingsComplexTypeBinding<>(58, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// 102 = 82 + 20. The literal offsets from doorLock onward keep their spacing from 107 and
		// are only shifted by the 20 extra output bytes.
		complex5 = new DeviceSettingsComplexTypeBinding<>(102, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		// 104 = 84 + 20. The camera keeps its 2 bytes, with delay at 104 and speed at 105.
		complex6 = new DeviceSettingsComplexTypeBinding<>(104, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		// The 4-byte coolant block is at 106–109, so the inputs follow at 110.
		complex7 = new DeviceSettingsComplexTypeBinding<>(106, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		// variant is at 106, tempThreshold at 107 and tempThresholdHigh at 108, and both display
		// flags share byte 109.
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// 110 = 106 + 4. The four 2-byte inputs cover 110–117, and input n's function is at 110 +
		// 2n.
		complex8 = new DeviceSettingsComplexTypeBinding<>(110, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		// Only function is bound per input, at 110, 112, 114 and 116.
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		// 118 = 110 + 8. The buzzAlarm block covers 118–121.
		complex9 = new DeviceSettingsComplexTypeBinding<>(118, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		// shift1 at 118 and shift2 at 119; speed1 and speed2 follow at 120 and 121.
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<TempRelaySettingsSW107> complex10;
		DeviceSettingsStructure<TempRelaySettingsSW107> structure10;
		
		// 122 = 118 + 4. The tempRelay block covers 122–123, which leaves the bytes up to the
		// light show at 256 unbound.
		complex10 = new DeviceSettingsComplexTypeBinding<>(122, TempRelaySettingsSW107.class, 2*1);
		root.setPropertyBinding("tempRelay", complex10);
		
		structure10 = complex10.getStructure();
		// value1 at 122 and value2 at 123 keep the signed Int8 binding from 107.
		structure10.setPropertyBinding("value1", new Int8DeviceSettingBinding(0));
		structure10.setPropertyBinding("value2", new Int8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex11;
		DeviceSettingsStructure<LightShowSettingsSW100> structure11;

		// The light show stays at 256 even though the outputs doubled in size, so its step offsets
		// match every earlier version.
		complex11 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex11);
		
		structure11 = complex11.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		// The 42 six-byte steps still end at relative 252, absolute 508, where numSteps begins.
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure11.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure11.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure11.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV2.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		settings.addPage(TempRelayPagePanelV1.class);
		settings.addPage(InputPagePanelV3.class);
		// OutputPagePanelV7 goes with the 4-byte output elements and the new 'sleep' flag bound
		// above.
		settings.addPage(OutputPagePanelV7.class);
		settings.addPage(LightShowPagePanelV2.class);
		// CarPcPagePanelV1 is added after the light-show page, not next to the other feature
		// pages, and goes with the carPc flag at bit 14.
		settings.addPage(CarPcPagePanelV1.class);

		return settings;
	}

	/**
	 * The bindings are identical to 108 and only the output page changes, to OutputPagePanelV8.
	 * Layout changes to 108 have to be repeated here.
	 */
	private static DeviceSettingsImpl createSettings_SWVer109()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW109 is a new root type, but the block names and offsets below are those of
		// 108.
		DeviceSettingsImpl<RootSettingsSW109> settings = new DeviceSettingsImpl<>(RootSettingsSW109.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW109> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW108> complex;
		DeviceSettingsStructure<OutputSettingsSW108> structure;
		
		// This has the same 4-byte output elements as 108, with 10 outputs at 0–39 and output n at
		// 4n.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW108.class, 5*2, 4);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		// pulseWidth and function share the first word of each 4-byte output, as in 108.
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		// inverted and sleep use bits 0 and 1 of byte 2 in each element. For output 0 that is
		// absolute byte 2, and for output 4 it is 4*4 + 2 = 18.
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(1*2, 0));
		structure.setPropertyBinding("sleep", new BooleanDeviceSettingBinding(1*2, 1));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW108> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW108> structure2;
		
		// Features at 40 to 55, as in 108.
		complex2 = new DeviceSettingsComplexTypeBinding<>(40, FeaturesSettingsSW108.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("parkCamDelay", new BooleanDeviceSettingBinding(0, 13));
		structure2.setPropertyBinding("carPc", new BooleanDeviceSettingBinding(0, 14));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		// Sound volume at 56 and video switch at 58 are both 20 bytes later than in 100 to 107.
		complex3 = new DeviceSettingsComplexTypeBinding<>(56, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(58, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// doorLock at 102, camera at 104 and coolant at 106 use the same literal offsets as 108.
		complex5 = new DeviceSettingsComplexTypeBinding<>(102, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(104, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		complex7 = new DeviceSettingsComplexTypeBinding<>(106, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Inputs at 110 to 117, buzzAlarm at 118 to 121 and tempRelay at 122 to 123 are unchanged
		// from 108.
		complex8 = new DeviceSettingsComplexTypeBinding<>(110, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		complex9 = new DeviceSettingsComplexTypeBinding<>(118, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<TempRelaySettingsSW107> complex10;
		DeviceSettingsStructure<TempRelaySettingsSW107> structure10;
		
		complex10 = new DeviceSettingsComplexTypeBinding<>(122, TempRelaySettingsSW107.class, 2*1);
		root.setPropertyBinding("tempRelay", complex10);
		
		structure10 = complex10.getStructure();
		// These are signed single-byte bindings, as in 107 and 108.
		structure10.setPropertyBinding("value1", new Int8DeviceSettingBinding(0));
		structure10.setPropertyBinding("value2", new Int8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex11;
		DeviceSettingsStructure<LightShowSettingsSW100> structure11;

		// The light show stays at 256 with 254 bytes, ending at 510 inside the 512-byte image.
		complex11 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex11);
		
		structure11 = complex11.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure11.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		structure11.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure11.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV2.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		settings.addPage(TempRelayPagePanelV1.class);
		settings.addPage(InputPagePanelV3.class);
		// OutputPagePanelV8 is the one difference from 108's page list, and 110 keeps it.
		settings.addPage(OutputPagePanelV8.class);
		settings.addPage(LightShowPagePanelV2.class);
		// CarPcPagePanelV1 stays the last page, as in 108.
		settings.addPage(CarPcPagePanelV1.class);

		return settings;
	}

	/**
	 * Bindings and pages are identical to 109, and only the root class differs, RootSettingsSW110.
	 * This is a separate copy like every other version, so layout changes to 109 have to be
	 * repeated here.
	 */
	private static DeviceSettingsImpl createSettings_SWVer110()
	{
		DeviceSettingsImage settingsImage = new DeviceSettingsImageImpl(0x0, 512);
		// RootSettingsSW110 is the only type in this builder that differs from the 109 builder.
		DeviceSettingsImpl<RootSettingsSW110> settings = new DeviceSettingsImpl<>(RootSettingsSW110.class, settingsImage);
		
		DeviceSettingsStructure<RootSettingsSW110> root = settings.getStructure();
		
		DeviceSettingsComplexTypeBinding<OutputSettingsSW108> complex;
		DeviceSettingsStructure<OutputSettingsSW108> structure;
		
		// This has the same 4-byte output elements as 108, with 10 outputs at 0–39 and output n at
		// 4n.
		complex = new DeviceSettingsComplexTypeBinding<>(0, OutputSettingsSW108.class, 5*2, 4);
		root.setPropertyBinding("outputs", complex);
		
		structure = complex.getStructure();
		structure.setPropertyBinding("pulseWidth", new UInt16BitFieldDeviceSettingBinding(0, 1, 3));
		structure.setPropertyBinding("function", new UInt16BitFieldDeviceSettingBinding(0, 4, 12));
		// inverted and sleep are in byte 2 of each 4-byte output, as in 108 and 109.
		structure.setPropertyBinding("inverted", new BooleanDeviceSettingBinding(1*2, 0));
		structure.setPropertyBinding("sleep", new BooleanDeviceSettingBinding(1*2, 1));
		
		DeviceSettingsComplexTypeBinding<FeaturesSettingsSW108> complex2;
		DeviceSettingsStructure<FeaturesSettingsSW108> structure2;
		
		// Features at 40, typed by FeaturesSettingsSW108, with flags at bits 0 to 14.
		complex2 = new DeviceSettingsComplexTypeBinding<>(40, FeaturesSettingsSW108.class, 2*8);
		root.setPropertyBinding("features", complex2);
		
		structure2 = complex2.getStructure();
		structure2.setPropertyBinding("speedLock", new BooleanDeviceSettingBinding(0, 0));
		structure2.setPropertyBinding("windowsComfort", new BooleanDeviceSettingBinding(0, 1));
		structure2.setPropertyBinding("soundVolume", new BooleanDeviceSettingBinding(0, 2));
		structure2.setPropertyBinding("wipers", new BooleanDeviceSettingBinding(0, 3));
		structure2.setPropertyBinding("instrumentTest", new BooleanDeviceSettingBinding(0, 4));
		structure2.setPropertyBinding("ehuCodes", new BooleanDeviceSettingBinding(0, 5));
		structure2.setPropertyBinding("lightShow", new BooleanDeviceSettingBinding(0, 6));
		structure2.setPropertyBinding("alarmComfort", new BooleanDeviceSettingBinding(0, 7));
		structure2.setPropertyBinding("parkmaster", new BooleanDeviceSettingBinding(0, 8));
		structure2.setPropertyBinding("shiftAlarm", new BooleanDeviceSettingBinding(0, 9));
		structure2.setPropertyBinding("lightShowRearStrobe", new BooleanDeviceSettingBinding(0, 10));
		structure2.setPropertyBinding("speedAlarm", new BooleanDeviceSettingBinding(0, 11));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("rearHazard", new BooleanDeviceSettingBinding(0, 12));
		structure2.setPropertyBinding("parkCamDelay", new BooleanDeviceSettingBinding(0, 13));
		structure2.setPropertyBinding("carPc", new BooleanDeviceSettingBinding(0, 14));
		
		DeviceSettingsComplexTypeBinding<SoundVolumeSW100> complex3;
		DeviceSettingsStructure<SoundVolumeSW100> structure3;
		
		// Sound volume at 56, followed by the video switch at 58.
		complex3 = new DeviceSettingsComplexTypeBinding<>(56, SoundVolumeSW100.class, 2*1);
		root.setPropertyBinding("soundVolume", complex3);
		
		structure3 = complex3.getStructure();
		structure3.setPropertyBinding("singleMultiplier", new UInt8DeviceSettingBinding(0));
		structure3.setPropertyBinding("doubleMultiplier", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<VideoSwitchSettingsSW100> complex4;
		DeviceSettingsStructure<VideoSwitchSettingsSW100> structure4;
		
		complex4 = new DeviceSettingsComplexTypeBinding<>(58, VideoSwitchSettingsSW100.class, 2*2);
		root.setPropertyBinding("videoSwitch", complex4);
		
		structure4 = complex4.getStructure();
		structure4.setPropertyBinding("ehuType", new UInt8DeviceSettingBinding(0));
		structure4.setPropertyBinding("tempSwitchTime", new UInt8DeviceSettingBinding(1));
		structure4.setPropertyBinding("startupDelay", new UInt8DeviceSettingBinding(2));
		
		DeviceSettingsComplexTypeBinding<DoorLockSettingsSW100> complex5;
		DeviceSettingsStructure<DoorLockSettingsSW100> structure5;
		
		// doorLock at 102, twenty bytes after its 82 in 107.
		complex5 = new DeviceSettingsComplexTypeBinding<>(102, DoorLockSettingsSW100.class, 2*1);
		root.setPropertyBinding("doorLock", complex5);
		
		structure5 = complex5.getStructure();
		structure5.setPropertyBinding("speed", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<CameraSettingsSW100> complex6;
		DeviceSettingsStructure<CameraSettingsSW100> structure6;
		
		complex6 = new DeviceSettingsComplexTypeBinding<>(104, CameraSettingsSW100.class, 2*1);
		root.setPropertyBinding("camera", complex6);
		
		structure6 = complex6.getStructure();
		structure6.setPropertyBinding("delay", new UInt8DeviceSettingBinding(0));
		structure6.setPropertyBinding("speed", new UInt8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<CoolantTempSettingsSW102> complex7;
		DeviceSettingsStructure<CoolantTempSettingsSW102> structure7;
		
		// Coolant at 106 to 109, the same 4-byte SW102 block used since 102.
		complex7 = new DeviceSettingsComplexTypeBinding<>(106, CoolantTempSettingsSW102.class, 2*2);
		root.setPropertyBinding("coolantTemp", complex7);
		
		structure7 = complex7.getStructure();
		structure7.setPropertyBinding("variant", new UInt8DeviceSettingBinding(0));
		structure7.setPropertyBinding("tempThreshold", new UInt8DeviceSettingBinding(1));
		structure7.setPropertyBinding("tempThresholdHigh", new UInt8DeviceSettingBinding(2));
		structure7.setPropertyBinding("showAtStart", new BooleanDeviceSettingBinding(3, 0));
		structure7.setPropertyBinding("showHighTemp", new BooleanDeviceSettingBinding(3, 1));
		
		DeviceSettingsComplexTypeBinding<InputSettingsSW102> complex8;
		DeviceSettingsStructure<InputSettingsSW102> structure8;
		
		// Four inputs at 110, with function bound at 110 + 2n.
		complex8 = new DeviceSettingsComplexTypeBinding<>(110, InputSettingsSW102.class, 2*2, 2);
		root.setPropertyBinding("inputs", complex8);
		
		structure8 = complex8.getStructure();
		structure8.setPropertyBinding("function", new UInt8DeviceSettingBinding(0));
		
		DeviceSettingsComplexTypeBinding<BuzzAlarmSettingsSW105> complex9;
		DeviceSettingsStructure<BuzzAlarmSettingsSW105> structure9;
		
		// buzzAlarm at 118 to 121, followed by tempRelay at 122 to 123.
		complex9 = new DeviceSettingsComplexTypeBinding<>(118, BuzzAlarmSettingsSW105.class, 2*2);
		root.setPropertyBinding("buzzAlarm", complex9);
		
		structure9 = complex9.getStructure();
		structure9.setPropertyBinding("shift1", new UInt8DeviceSettingBinding(0));
		structure9.setPropertyBinding("shift2", new UInt8DeviceSettingBinding(1));
		structure9.setPropertyBinding("speed1", new UInt8DeviceSettingBinding(2));
		structure9.setPropertyBinding("speed2", new UInt8DeviceSettingBinding(3));
		
		DeviceSettingsComplexTypeBinding<TempRelaySettingsSW107> complex10;
		DeviceSettingsStructure<TempRelaySettingsSW107> structure10;
		
		complex10 = new DeviceSettingsComplexTypeBinding<>(122, TempRelaySettingsSW107.class, 2*1);
		root.setPropertyBinding("tempRelay", complex10);
		
		structure10 = complex10.getStructure();
		structure10.setPropertyBinding("value1", new Int8DeviceSettingBinding(0));
		structure10.setPropertyBinding("value2", new Int8DeviceSettingBinding(1));
		
		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100> complex11;
		DeviceSettingsStructure<LightShowSettingsSW100> structure11;

		// The light show stays at 256 with 254 bytes, ending at 510 inside the 512-byte image.
		complex11 = new DeviceSettingsComplexTypeBinding<>(256, LightShowSettingsSW100.class, 254);
		root.setPropertyBinding("lightShow", complex11);
		
		structure11 = complex11.getStructure();

		DeviceSettingsComplexTypeBinding<LightShowSettingsSW100.Step> complex21;
		DeviceSettingsStructure<LightShowSettingsSW100.Step> structure21;
		
		// 42 steps of 6 bytes from relative 0; step k starts at absolute 256 + 6k.
		complex21 = new DeviceSettingsComplexTypeBinding<>(0, LightShowSettingsSW100.Step.class, 42, 6);
		structure11.setPropertyBinding("steps", complex21);
		
		structure21 = complex21.getStructure();
		structure21.setPropertyBinding("duration", new UInt16DeviceSettingBinding(0));
		structure21.setPropertyBinding("lightsMaskFront", new UInt16DeviceSettingBinding(1*2));
		structure21.setPropertyBinding("lightsMaskRear", new UInt16DeviceSettingBinding(2*2));
		
		// numSteps at 508 and repeat at 509.
		structure11.setPropertyBinding("numSteps", new UInt8DeviceSettingBinding(252));
		structure11.setPropertyBinding("repeat", new UInt8DeviceSettingBinding(253));

		settings.addPage(DoorLockPagePanelV1.class);
		settings.addPage(ComfortPagePanelV1.class);
		settings.addPage(WipersPagePanelV1.class);
		settings.addPage(VideoSwitchPagePanelV1.class);
		settings.addPage(CameraPagePanelV2.class);
		settings.addPage(SoundVolumePagePanelV1.class);
		settings.addPage(InstrumentTestPagePanelV1.class);
		settings.addPage(CoolantTempPagePanelV2.class);
		settings.addPage(ParkmasterPagePanelV1.class);
		settings.addPage(BuzzAlarmPagePanelV1.class);
		settings.addPage(RearHazardPagePanelV1.class);
		settings.addPage(TempRelayPagePanelV1.class);
		settings.addPage(InputPagePanelV3.class);
		// OutputPagePanelV8, as in 109.
		settings.addPage(OutputPagePanelV8.class);
		settings.addPage(LightShowPagePanelV2.class);
		// CarPcPagePanelV1 comes last, so the page sequence matches 109's exactly.
		settings.addPage(CarPcPagePanelV1.class);

		// newInstance returns this model for version 110 only.
		return settings;
	}
}
