/*
 * Stand-in for the xxl-job scheduling center (the admin server is not rebuilt here).
 * It does what the scheduling center does to run a job once: it calls the executor's own HTTP API,
 * POST /run with a trigger for a BEAN handler, then reads POST /log until the run has finished,
 * and prints the run's log.
 *
 * Run: java stubs/xxl-job-admin/src/main/java/com/branovik/stub/xxljob/XxlJobAdminStub.java \
 *        http://127.0.0.1:9999 UcSystemEventJob [accessToken] [param]
 */
package com.branovik.stub.xxljob;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XxlJobAdminStub {
    private static final Pattern LOG_CONTENT = Pattern.compile("\"logContent\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String END = "xxl-job job execute end";

    private XxlJobAdminStub() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: XxlJobAdminStub <executorAddress> <handler> [accessToken] [param]");
            System.exit(2);
        }
        String token = args.length > 2 ? args[2] : "default_token";
        System.out.println(trigger(args[0], token, args[1], args.length > 3 ? args[3] : ""));
    }

    /**
     * Triggers the handler once and returns the run's log when it has finished.
     */
    public static String trigger(String executorAddress, String accessToken, String handler, String param) throws Exception {
        String base = executorAddress.endsWith("/") ? executorAddress : executorAddress + "/";
        long now = System.currentTimeMillis();
        // jobId is always 1, and logId and logDateTime are both the current milliseconds, whereas
        // the admin sends the job's id and the id of the log row it has just stored.
        String trigger = "{\"jobId\":1,\"executorHandler\":\"" + escape(handler) + "\",\"executorParams\":\"" + escape(param)
                + "\",\"executorBlockStrategy\":\"SERIAL_EXECUTION\",\"executorTimeout\":0,\"logId\":" + now
                + ",\"logDateTime\":" + now + ",\"glueType\":\"BEAN\",\"glueSource\":\"\",\"glueUpdatetime\":" + now
                + ",\"broadcastIndex\":0,\"broadcastTotal\":1}";
        String answer = post(base + "run", accessToken, trigger);
        if (!answer.replace(" ", "").contains("\"code\":200")) {
            throw new IllegalStateException("executor refused the trigger: " + answer);
        }
        String log = "";
        // Polls /log up to 100 times, 300 ms apart, so for about 30 s. The admin itself learns the
        // result from the executor's callback rather than by polling.
        for (int i = 0; i < 100 && !log.contains(END); i++) {
            Thread.sleep(300);
            Matcher matcher = LOG_CONTENT.matcher(post(base + "log", accessToken,
                    "{\"logDateTim\":" + now + ",\"logId\":" + now + ",\"fromLineNum\":1}"));
            log = matcher.find() ? unescape(matcher.group(1)) : log;
        }
        if (!log.contains(END)) {
            throw new IllegalStateException("the run did not finish in time: " + log);
        }
        return log.replace("<br>", "\n");
    }

    private static String post(String url, String accessToken, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10))
                .header("Content-Type", "application/json").header("XXL-JOB-ACCESS-TOKEN", accessToken)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 == text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'n' -> out.append('\n');
                case 't' -> out.append('\t');
                case 'r' -> out.append('\r');
                case 'u' -> {
                    out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                    i += 4;
                }
                default -> out.append(next);
            }
        }
        return out.toString();
    }
}
