/* Endpoints of the stand-in backend for the message area (issue 6). */
package standin.server;

final class MessageEndpoints {

    static void register(StandInServer server) {
    }
}
