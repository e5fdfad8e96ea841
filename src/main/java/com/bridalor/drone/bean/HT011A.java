/*
 * Routes the left and right stick channel values to the drone's joystick, filtering them first by
 * flight state. Each call re-reads the operating mode from preferences and pushes the usOrJp flag
 * to the joystick. It then returns early if the air lock is on, or otherwise sets the per-side
 * usage flag. Both stick methods share leftUsing and rightUsing through isUsingJoystick, which
 * folds them into the drone-wide usingJoystick flag. That flag in turn steers the next call's
 * usOrJp choice. Under the H501A select mode with an HT011A relayer that lacks certification and
 * authentication, a large stick deflection also raises a binding event.
 */
package com.bridalor.drone.bean;

import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

public class HT011A extends AlretraDroneVariable {

    /**
     * Four plain values kept for callers through the getters and setters at the end of the class;
     * nothing else in this class reads or writes them.
     */
    private int HT011A_RR = 0;
    private int HT011A_XX = 0;
    private int HT011A_YY = 0;
    private int HT011A_ZZ = 0;

    public HT011A(AlretraDrone mDrone) {
        super(mDrone);
    }

    /**
     * Both are rewritten on every stick call, so a preference change takes effect on the next
     * sample. They are shared by the left and right methods.
     */
    private int operatingMode;
    private boolean usOrJp;

    /**
     * Handles one left-stick sample: the mode and flag setup, the lock check, the usage
     * bookkeeping, then forwarding to the joystick.
     */
    public void setLeftJoystickValue(int firstChannel, int thirdChannel) {
        if(myDrone.airBaseParameters.getAirSelectMode().equals("H507E")){
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL_507E",3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP_507E",true);
        } else {
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
        }

        // usingJoystick here is the value that isUsingJoystick stored on an earlier stick call, so
        // the remote-mode preference only matters while detecting and after some stick was last
        // seen active.
        if (myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.usingJoystick) {
            int remoteMode = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0);
            if (remoteMode == 1) {
                usOrJp = false;
            } else {
                usOrJp = true;
            }
        } else {
            usOrJp = true;
        }
        // The mode is pushed before the lock check, so the joystick mode still follows the
        // preferences while the air lock is on.
        myDrone.joystick.setJoystickMode(usOrJp);

        // While locked, neither the usage flags nor the joystick values are touched for this
        // sample.
        if (myDrone.airMode.isAirLockStatus()){
            return;
        }
        // Under isGZRuning, a sample with both axes below 100 marks the left stick idle and is
        // dropped without forwarding. For example, (50, -80) is dropped, while (150, 0) marks the
        // stick in use and continues.
        if (myDrone.airBaseParameters.isGZRuning()) {
            if (Math.abs(thirdChannel) < 100 && Math.abs(firstChannel) < 100) {
                leftUsing = false;
                isUsingJoystick();
                return;
            }
            leftUsing = true;
            isUsingJoystick();
        } else if (myDrone.airBaseParameters.isDetectioning()) {
            // While detecting, the stick counts as active only above 100. Otherwise both channels
            // are zeroed and the zeros are still forwarded. A value of exactly 100 therefore
            // counts as idle here but as active under isGZRuning.
            if (Math.abs(thirdChannel) > 100 || Math.abs(firstChannel) > 100) {
                leftUsing = true;
                isUsingJoystick();
            } else {
                leftUsing = false;
                isUsingJoystick();
                firstChannel = 0;
                thirdChannel = 0;
            }
        } else {
            // In any other state the left stick is treated as in use whatever its deflection.
            leftUsing = true;
            isUsingJoystick();
        }
        // The 501M path passes the int channels as they are and skips the relayer and binding
        // checks below.
        if (AirType.isUse501MProtocol(myDrone)){
            myDrone.joystick.setRockerLeftValue(firstChannel, thirdChannel, operatingMode, usOrJp);
            return;
        }
        String model = myDrone.relayHeartBeat.getModelName();
        myDrone.joystick.setRockerLeftValue((float) firstChannel, (float) thirdChannel, operatingMode, usOrJp);
        // When the relayer name check passes, one of the branches below forwards the same float
        // values to setRockerLeftValue.
        if (model.length() > 0 && myDrone.commonButtonStatus.isCommRelayerName()) {
            if ("H501A".equals(myDrone.airBaseParameters.getAirSelectMode())&& "HT011A".equals(model)){
                if (!myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()&&!myDrone.airRelayEquipmentCertification.isAuthentication()){
                    float pitch = Math.abs(firstChannel);
                    float rate = Math.abs(thirdChannel);
                    // The event fires on each qualifying sample, not once. For example, 450 on
                    // either axis with the air link up fires it, but 399 on both does not.
                    if ((pitch >= 400 || rate >= 400) && myDrone.airConnectionStatus.isAirConnection()) {
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_IS_BINDING, CommonNotify.DEFAUL);
                    }
                    myDrone.joystick.setRockerLeftValue((float) firstChannel, (float) thirdChannel, operatingMode, usOrJp);
                }else {
                    myDrone.joystick.setRockerLeftValue((float) firstChannel, (float) thirdChannel, operatingMode, usOrJp);
                }
            }else {
                myDrone.joystick.setRockerLeftValue((float) firstChannel, (float) thirdChannel, operatingMode, usOrJp);
            }
        }
    }

    /**
     * Each records whether its stick was active on its most recent sample, so one side going idle
     * does not clear joystick use while the other is still moving.
     */
    boolean leftUsing = false;
    boolean rightUsing = false;

    /**
     * Mirrors setLeftJoystickValue for the right stick, using the same 100 thresholds and the same
     * 400 binding check.
     */
    public void setRightJoystickValue(int secondChannel, int fourthChannel) {
        if(myDrone.airBaseParameters.getAirSelectMode().equals("H507E")){
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL_507E",3);
            usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP_507E",true);
        } else {
            operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
        }

        if (myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.usingJoystick) {
            int remoteMode = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0);
            if (remoteMode == 1) {
                usOrJp = false;
            } else {
                usOrJp = true;
            }
        } else {
            usOrJp = true;
        }

        myDrone.airBaseParameters.getAirSelectMode();
        myDrone.joystick.setJoystickMode(usOrJp);

        if (myDrone.airMode.isAirLockStatus()){
            return;
        }

        // Same filtering as the left stick. For example, (20, 99) under isGZRuning marks the right
        // stick idle and returns, and the joystick receives nothing.
        if (myDrone.airBaseParameters.isGZRuning()) {
            if (Math.abs(secondChannel) < 100 && Math.abs(fourthChannel) < 100) {
                rightUsing = false;
                isUsingJoystick();
                return;
            }
            rightUsing = true;
            isUsingJoystick();
        } else if (myDrone.airBaseParameters.isDetectioning()) {
            if (Math.abs(secondChannel) > 100 || Math.abs(fourthChannel) > 100) {
                rightUsing = true;
                isUsingJoystick();
            } else {
                rightUsing = false;
                isUsingJoystick();
                secondChannel = 0;
                fourthChannel = 0;
            }
        } else {
            rightUsing = true;
            isUsingJoystick();
        }

        if (AirType.isUse501MProtocol(myDrone)){
            myDrone.joystick.setRockerRightValue(secondChannel, fourthChannel, operatingMode, usOrJp);
        } else {
            String model = myDrone.relayHeartBeat.getModelName();
            // Unlike the left stick, on the non-501M path the right values reach the joystick only
            // when a relayer model name is present and the relayer name check passes.
            if (model.length() > 0 && myDrone.commonButtonStatus.isCommRelayerName()) {
                if ("H501A".equals(myDrone.airBaseParameters.getAirSelectMode())&& "HT011A".equals(model)){
                    if (!myDrone.airRelayEquipmentCertification.isAirEquipmentCertification()&&!myDrone.airRelayEquipmentCertification.isAuthentication()){
                        float pitch = Math.abs(secondChannel);
                        float rate = Math.abs(fourthChannel);
                        if ((pitch >= 400 || rate >= 400) && myDrone.airConnectionStatus.isAirConnection()) {
                            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_IS_BINDING, CommonNotify.DEFAUL);
                        }
                        myDrone.joystick.setRockerRightValue(secondChannel, fourthChannel, operatingMode, usOrJp);
                    }else {
                        myDrone.joystick.setRockerRightValue(secondChannel, fourthChannel, operatingMode, usOrJp);
                    }
                }else {
                    myDrone.joystick.setRockerRightValue(secondChannel, fourthChannel, operatingMode, usOrJp);
                }

            }
        }
    }

    /**
     * ORs both sides into the drone-wide flag. For example, the left stick idle with the right
     * stick active still gives true.
     */
    private void isUsingJoystick() {
        if (leftUsing || rightUsing) {
            myDrone.airBaseParameters.setUsingJoystick(true);
        } else {
            myDrone.airBaseParameters.setUsingJoystick(false);
        }
    }

    public int getHT011A_RR() {
        return HT011A_RR;
    }

    public int getHT011A_XX() {
        return HT011A_XX;
    }

    public int getHT011A_YY() {
        return HT011A_YY;
    }

    public int getHT011A_ZZ() {
        return HT011A_ZZ;
    }

    public void setHT011A_RR(int HT011A_RR) {
        this.HT011A_RR = HT011A_RR;
    }

    public void setHT011A_XX(int HT011A_XX) {
        this.HT011A_XX = HT011A_XX;
    }

    public void setHT011A_YY(int HT011A_YY) {
        this.HT011A_YY = HT011A_YY;
    }

    public void setHT011A_ZZ(int HT011A_ZZ) {
        this.HT011A_ZZ = HT011A_ZZ;
    }


}
