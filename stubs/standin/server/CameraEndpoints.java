/* Endpoints of the stand-in backend for the camera screens: flow count, thumbnails (issue 5). */
package standin.server;

final class CameraEndpoints {

    static void register(StandInServer server) {
    }
}
