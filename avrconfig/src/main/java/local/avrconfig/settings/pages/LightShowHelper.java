/*
 * Converts a light-show program between LightShowSettingsSW100 and a text file with one step per
 * line: decimal duration, hex front mask and hex rear mask, separated by commas. loadProgram
 * parses character by character through a small field buffer and writes each finished record
 * straight into the settings. saveProgram writes the same layout, so its output reads back. Both
 * methods are static.
 */
package local.avrconfig.settings.pages;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import local.avrconfig.settings.structure.LightShowSettingsSW100;

/**
 * LightShow programs helper.
 */
public final class LightShowHelper {

    private LightShowHelper() {
    }

    /**
     * Load program from text file.
     */
    public static void loadProgram(File file, LightShowSettingsSW100 settings)
    throws IOException {
        Reader reader = new FileReader(file);
        try {
            int duration = 0;
            int mask_front = 0;
            int mask_rear = 0;
            // parser state
            int field = 0;
            // row counts every line read, empty ones included, starting at 0, and is the number
            // quoted in each error message.
            int row = 0;
            int steps = 0;
            // field buffer
            final char[] buf = new char[20];
            // Holds up to 20 characters of the current field; a longer field is rejected rather
            // than cut short.
            int buf_size = 0;

            // One character per pass; the loop ends only by a break at end of input or by an
            // exception. Blanks, tabs and any other character that is not a hex digit, comma or
            // newline (a carriage return, for example) are dropped anywhere, so '1 0' reads as 10.
            // Example '10,ff,0\n': duration 10, front mask 255, rear mask 0, and the newline
            // stores step 1.
            for (int ch = reader.read(); true; ch = reader.read()) {
                // ignore blanks
                if (ch == ' ' || ch == '\t') {
                    continue;
                }
                // check start of new record
                if (field == 0 && buf_size == 0) {
                    // Only at a record start: a newline here is an empty line, and end of input
                    // here ends parsing. A last line with or without a trailing newline both work,
                    // and an empty file leaves the settings untouched.
                    if (ch == '\n') {
                        // skip empty lines
                        row++;
                        continue;
                    }
                    if (ch == -1) {
                        // no more data
                        break;
                    }
                }
                if (ch == ',' || ch == -1 || ch == '\n') {
                    // store field value if needed
                    try {
                        // A comma after the rear mask would begin a fourth field.
                        if (ch == ',' && field == 2) {
                            // too many fields
                            throw new IOException("Format error: too many fields, "+row);
                        }
                        if (buf_size == 0) {
                            // field is empty
                            throw new IOException("Format error: field is empty, "+row);
                        }
                        // Duration is parsed as decimal, so hex letters in it are reported as an
                        // invalid field; a mask beyond int range fails the same way.
                        switch (field) {
                            case 0:
                                duration = Integer.parseInt(String.copyValueOf(buf, 0, buf_size));
                                break;
                            case 1:
                                mask_front = Integer.parseInt(
                                    String.copyValueOf(buf, 0, buf_size).toLowerCase(), 16);
                                break;
                            case 2:
                                mask_rear = Integer.parseInt(
                                    String.copyValueOf(buf, 0, buf_size).toLowerCase(), 16);
                                break;
                        }
                        field++;
                        buf_size = 0;
                    } catch (NumberFormatException ex) {
                        // invalid field format
                        throw new IOException("Format error: invalid field format, "+row, ex);
                    }
                }
                // check end of record
                if (ch == -1 || ch == '\n') {
                    // A record needs exactly three fields; '10,ff' ends with field 2 and is
                    // rejected.
                    if (field != 3) {
                        throw new IOException("Format error: invalid record, "+row);
                    }
                    // At most 42 steps are accepted; the 43rd record fails.
                    if (steps >= 42) {
                        throw new IOException("Format error: too many steps, "+row);
                    }
                    // append to the list
                    steps++;
                    // The count grows before slot steps-1 is fetched and filled. Since steps are
                    // stored as they are parsed, a later error leaves the earlier steps and the
                    // raised count in the settings.
                    settings.setNumSteps(steps);

                    LightShowSettingsSW100.Step step = settings.getSteps()[steps-1];
                    step.setDuration(duration);
                    step.setLightsMaskFront(mask_front);
                    step.setLightsMaskRear(mask_rear);
                    // reset data
                    field = 0;
                    duration = 0;
                    mask_front = 0;
                    mask_rear = 0;
                    row++;
                }
                // check data byte
                if (ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'f' || ch >= 'A' && ch <= 'F') {
                    if (buf_size >= buf.length) {
                        throw new IOException("Format error: field too long, "+row);
                    }
                    buf[buf_size++] = (char)ch;
                }
                // check exit condition
                if (ch == -1) {
                    break;
                }
            }
        } finally {
            reader.close();
        }
    }

    /**
     * Store program to text file.
     */
    public static void saveProgram(File file, LightShowSettingsSW100 settings)
    throws IOException {
        Writer writer = new FileWriter(file);
        try {
            int size = settings.getNumSteps();
            for (int i = 0; i < size; i++) {
                LightShowSettingsSW100.Step step = settings.getSteps()[i];
                // Lowercase hex without prefix, as the loader expects: duration 10, front 255,
                // rear 0 gives '10,ff,0'. Only the first getNumSteps() slots are written.
                writer.write(String.format("%d,%x,%x\n", step.getDuration(),
                    step.getLightsMaskFront(), step.getLightsMaskRear()));
            }
            writer.flush();
        } finally {
            writer.close();
        }
    }
}
