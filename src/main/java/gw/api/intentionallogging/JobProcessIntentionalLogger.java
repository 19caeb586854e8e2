/*
 * Job-process logger type. Its MUTED instance keeps every inherited no-op default.
 */
package gw.api.intentionallogging;

public interface JobProcessIntentionalLogger extends IntentionalLogger {

  JobProcessIntentionalLogger MUTED = new JobProcessIntentionalLogger() {};

}
