/*
 * Geocodes a place name in the background: doInBackground requests the Google geocoding JSON for
 * the URL-encoded place and returns the raw reply text, and onPostExecute parses latitude and
 * longitude from the first result on the UI thread. Any failure during the request yields null,
 * which onPostExecute skips.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import android.location.Location;
import android.os.AsyncTask;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchLAtLongFromAddress extends AsyncTask<Void, Void, StringBuilder> {
    String place;

    public FetchLAtLongFromAddress(String place) {
        this.place = place;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        cancel(true);
    }


    @Override
    protected StringBuilder doInBackground(Void... params) {
        try {
            StringBuilder result = new StringBuilder();
            // String.valueOf turns a null place into the text "null" rather than throwing before
            // encoding.
            String url = "http://maps.googleapis.com/maps/api/geocode/json?address=" + URLEncoder.encode(String.valueOf(place), "UTF-8") + "&sensor=false";
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            // Reads in 1024-char chunks until -1 marks the end of the stream, appending only the
            // count actually read each time.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                result.append(buff, 0, read);
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onPostExecute(StringBuilder strBuf) {
        super.onPostExecute(strBuf);
        if (strBuf == null) {
            return;
        }
        try {

            // An empty results array makes getJSONObject(0) throw a JSONException, which the catch
            // below handles.
            JSONObject locations = new JSONObject(strBuf.toString()).getJSONArray("results")
                    .getJSONObject(0)
                    .getJSONObject("geometry")
                    .getJSONObject("location");
            double lat = Double.valueOf(locations.getString("lat"));
            double lng = Double.valueOf(locations.getString("lng"));
            Location location = new Location("geocode");
            location.setLatitude(lat);
            location.setLongitude(lng);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
