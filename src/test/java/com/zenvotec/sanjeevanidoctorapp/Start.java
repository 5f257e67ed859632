/*
 * Drives the app by hand under Robolectric: the JUnit test starts a Phone, then reads one step per
 * line from standard input. Each step is run by a word-keyed switch, and the screen is printed and
 * saved as a PNG afterwards. main runs this class through JUnit, so it can be launched as a
 * program. A step that throws only prints its message, so a bad line never ends the session.
 */
package com.zenvotec.sanjeevanidoctorapp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start: runs the launcher activity under Robolectric with the stub server up, then takes one
 * step a line from standard input and prints the top window (and saves it as a PNG) after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // Running the class through JUnitCore lets the Robolectric runner set up the Android
        // environment, which a plain main could not do.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the single test passed, so scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Phone phone = new Phone();
        System.out.println("Stub server: " + phone.stub.url());
        // Screen 0 is the launcher screen before any step, so screenshot n matches the n-th step
        // run.
        show(phone, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int n = 0;
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without bumping the screenshot
            // counter.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                step(phone, line);
            } catch (Throwable e) {
                // Any failure, including a bad step or a missing argument, is printed as "!
                // message" and the loop goes on, still showing the screen.
                System.out.println("! " + e.getMessage());
            }
            show(phone, ++n);
        }
    }

    private static void step(Phone phone, String line) throws Exception {
        // The limit of 3 keeps spaces inside the last part, so "type edt_name Mehta Care" passes
        // "Mehta Care" as the text.
        String[] w = line.split(" ", 3);
        switch (w[0]) {
            case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
            // The target is the rest of the line after "click ", so a description with spaces such
            // as "Open navigation drawer" works.
            case "click": phone.click(line.substring(6).trim()); break;
            case "pick": phone.pick(w[1], Integer.parseInt(w[2])); break;
            case "date": {
                String[] d = w[1].split("-");
                // The date is split on hyphens and its three numbers are passed in the order
                // written.
                phone.date(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                break;
            }
            case "time": {
                String[] t = w[1].split(":");
                // "18:30" becomes hour 18, minute 30.
                phone.time(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
                break;
            }
            case "back": phone.back(); break;
            case "allow": phone.allow(); break;
            case "menu": phone.menu(w[1]); break;
            case "image": phone.image(line.substring(6).trim()); break;
            case "push": {
                Map<String, String> data = new LinkedHashMap<>();
                // Each word is key=value, and underscores become spaces: "title=New_booking" gives
                // "New booking". A word without "=" maps to "".
                for (String pair : line.substring(5).trim().split(" ")) {
                    String[] kv = pair.split("=", 2);
                    data.put(kv[0], kv.length > 1 ? kv[1].replace('_', ' ') : "");
                }
                // Arguments run left to right, but it is the same map, so title and body are gone
                // from it by the time push runs. A missing title or body gives null.
                phone.push(data, data.remove("title"), data.remove("body"));
                if (phone.lastNotification() != null) {
                    System.out.println("[notification] " + phone.lastNotification().extras.get("android.title") + ": "
                            + phone.lastNotification().extras.get("android.text"));
                }
                break;
            }
            case "show": phone.settle(); break;
            default: throw new IllegalArgumentException("Unknown step: " + w[0]);
        }
    }

    private static void show(Phone phone, int n) throws Exception {
        System.out.print(phone.screen());
        if (phone.toast() != null) System.out.println("[toast] " + phone.toast());
        // The path comes from the screenshot system property, defaulting to target/screen, so step
        // 3 gives target/screen-3.png.
        String file = System.getProperty("screenshot", "target/screen") + "-" + n + ".png";
        phone.screenshot(file);
        System.out.println("[screenshot] " + file);
    }
}
