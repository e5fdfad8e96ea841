/*
 * Extracts the coded picture width and height from an H.264 sequence parameter set. getSizeFromSps
 * finds a 4-byte start code followed by an SPS header byte. h264_decode_seq_parameter_set then
 * walks the SPS fields in bitstream order with readBits, readUe and readSe, and each of these
 * advances the static bit cursor nStartBit. The parser resets that cursor before its first read.
 * Width and height come from the macroblock counts minus any cropping offsets.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.Arrays;

/**
 * Description:    解析sps，获取视频宽高
 */
public class DecodPPS {
    //初始的位位置编号为零。
    private static int nStartBit =0;
    /**
     * Bytes skipped before the NAL header: the length of a 00 00 00 01 start code.
     */
    private static final int NAL_HEADER = 4;

    //2.1指数哥伦布解码
    private static int readUe(byte[] pData,int dataSize){
        //前导零位数
        int nZeroNum =0;
        // Exp-Golomb: count n leading zeros, skip the terminating 1, then read n more bits as a
        // suffix; the value is 2^n - 1 + suffix. Example: bits 00100 give n=2, suffix 00, value 3;
        // a lone 1 gives 0. Bits past dataSize read as zero.
        while(nStartBit < dataSize * 8)
        {
            if (( pData[nStartBit / 8] & (0x80 >> (nStartBit % 8))) != 0) {
                break;
            }
            nZeroNum++;
            nStartBit++;
        }
        nStartBit++;


        int dwRet = 0;
        for (int i = 0; i < nZeroNum; i++)
        {
            dwRet <<= 1;
            if (nStartBit < dataSize * 8 && (pData[nStartBit / 8] & (0x80 >> (nStartBit % 8))) !=0)
            {
                dwRet += 1;
            }

            nStartBit++;
        }
        return (1 << nZeroNum) - 1 + dwRet;
    }

    private static int readSe(byte[] pData,int dataSize){
        //读取UE
        int ue = readUe(pData,dataSize);
        // Maps the unsigned code to a signed value: 1 gives 1, 2 gives -1, 3 gives 2, 4 gives -2,
        // and 0 stays 0.
        int v = (int) Math.ceil(ue / 2.0);
        return ue % 2 == 0 ? -v : v;
    }


    //strat = 0 byte = start / 8, byte_start(bit_start) = start % 8

    // 读取指定位数
    private static int readBits(int n, byte[] p) {
        // Reads n bits most significant first into r; positions past p.length read as 0 but still
        // advance the cursor, so reading off the end never throws.
        int r  = 0;

        for(int i  = 0; i < n; ++i) {
            if (nStartBit / 8 < p.length) {
                r |= (( p[nStartBit / 8] & (0x80  >>  (nStartBit % 8 ))) != 0 ? 1 : 0 ) << ( n - i - 1);
            }

            nStartBit++;
        }
        return  r;
    }

    private static boolean h264_decode_seq_parameter_set( byte[] buf, int nLen, int[] reso)
    {
        // Resets the cursor to bit 32, just past the start code; every read below advances it, so
        // fields must be read in exact syntax order even when their values are ignored, or every
        // later field shifts.
        nStartBit = NAL_HEADER *8;

        int i, chroma_format_idc = 1, frame_crop_left_offset, frame_crop_right_offset,
                frame_crop_top_offset, frame_crop_bottom_offset, width, height, frame_mbs_only_flag;

        readBits( 1, buf );  //parse init bit,return 0

        // 读取NRI
        readBits( 2, buf );  //nal_ref_idc,return 0~3

        // 5位表示NAL单元的类型。
        //7代表序列参数集(SPS)
        if ( 7 != readBits( 5, buf))
        {
            return false;
        }
        //读取配置Idc
        int profile_idc = readBits( 8, buf);

        // 依次读取一下标志:
        // constrained_set0_flag,constrained_set1_flag,constrained_set2_flag,constrained_set3_flag,reserved_zero_4bits
        readBits( 1, buf);  //read constraint
        readBits( 1, buf);
        readBits( 1, buf);
        readBits( 1, buf);
        //跳过保留的0、4位
        readBits( 4, buf);
        //读取sps级别
        readBits( 8, buf);

        int seq_parameter_set_id = readUe( buf, nLen);       //读取无符号指数Golomb码


        // Only these profiles carry chroma_format_idc and bit-depth fields. For other profiles
        // chroma_format_idc keeps its default 1 (4:2:0).
        if( profile_idc == 100 ||         profile_idc == 110 ||         profile_idc == 122 ||         profile_idc == 144 ) {
            chroma_format_idc = readUe( buf, nLen);

            // For chroma_format_idc 3 one extra flag bit follows and is skipped.
            if( chroma_format_idc == 3 )       readBits( 1, buf);

            int bit_depth_luma_minus8 = readUe( buf, nLen);
            int bit_depth_chroma_minus8 = readUe( buf, nLen);
            int qpprime_y_zero_transform_bypass_flag = readBits( 1, buf);
            int seq_scaling_matrix_present_flag = readBits( 1, buf);

            int[] seq_scaling_list_present_flag = new int[8];
            if( seq_scaling_matrix_present_flag != 0)
            {
                for( i = 0; i < 8; i++ )
                {
                    seq_scaling_list_present_flag[i] = readBits( 1, buf);
                }
            }
        }

        int log2_max_frame_num_minus4 = readUe( buf, nLen);
        int pic_order_cnt_type = readUe( buf, nLen);

        if( pic_order_cnt_type == 0 )
        {
            int log2_max_pic_order_cnt_lsb_minus4 = readUe( buf, nLen);
        }
        else if( pic_order_cnt_type == 1 )
        {
            int delta_pic_order_always_zero_flag = readBits( 1, buf);
            int offset_for_non_ref_pic = readSe( buf, nLen);
            int offset_for_top_to_bottom_field = readSe( buf, nLen);
            int num_ref_frames_in_pic_order_cnt_cycle = readUe( buf, nLen);

            // Also stops at the end of the data, so a corrupt large count cannot keep the loop
            // running.
            for( i = 0; i < num_ref_frames_in_pic_order_cnt_cycle && nStartBit < nLen * 8; i++ )
                readSe( buf, nLen);
        }
        int num_ref_frames = readUe( buf, nLen);
        int gaps_in_frame_num_value_allowed_flag = readBits( 1, buf);

        int pic_width_in_mbs_minus1 = readUe( buf, nLen);
        int pic_height_in_map_units_minus1 = readUe( buf, nLen);

        frame_mbs_only_flag = readBits( 1, buf);
        // When frames may be coded as fields, one more flag bit precedes direct_8x8_inference_flag
        // and is skipped.
        if( 0 == frame_mbs_only_flag )       readBits( 1, buf);

        int direct_8x8_inference_flag = readBits( 1, buf);
        int frame_cropping_flag = readBits( 1, buf);
        //存在裁剪偏移
        if( frame_cropping_flag == 1 )
        {
            frame_crop_left_offset = readUe( buf, nLen);
            frame_crop_right_offset = readUe( buf, nLen);
            frame_crop_top_offset = readUe( buf, nLen);
            frame_crop_bottom_offset = readUe( buf, nLen);

            // 分辨率计算
            int crop_unit_x = 2;
            // Crop offsets are in chroma units: monochrome and 4:4:4 use 1 horizontally, 4:2:0 and
            // 4:2:2 use 2; vertically the unit starts at 2 for field coding (frame_mbs_only_flag
            // 0), else 1, and 4:2:0 doubles it.
            int crop_unit_y = 2 - frame_mbs_only_flag;
            if(0 != chroma_format_idc)
            {
                if (1 == chroma_format_idc) crop_unit_y *= 2;
                else if (2 != chroma_format_idc) crop_unit_x = 1;
            }
            else { crop_unit_x = 1;}
            // Example: pic_width_in_mbs_minus1 119, pic_height_in_map_units_minus1 67,
            // frame_mbs_only_flag 1, 4:2:0, bottom offset 4: width 120*16 = 1920, height 68*16 -
            // 2*4 = 1080.
            width = ((pic_width_in_mbs_minus1 +1)*16) - crop_unit_x * (frame_crop_left_offset + frame_crop_right_offset);
            height = ((2 -  frame_mbs_only_flag)* (pic_height_in_map_units_minus1 +1) * 16) - crop_unit_y * (frame_crop_top_offset + frame_crop_bottom_offset);
        }
        else
        {
            // 分辨率计算
            width = (pic_width_in_mbs_minus1 +1)*16;
            // Without frame_mbs_only_flag each map unit spans two macroblock rows, hence the
            // factor 2 - frame_mbs_only_flag.
            height = (2 -  frame_mbs_only_flag)*(pic_height_in_map_units_minus1 +1) * 16;
        }
        reso[0] = width;
        reso[1] = height;
        return true;
    }

    /**
     * 从sps中获取当前视频的实际宽高
     */
    public static    int[] getSizeFromSps(byte[] sps){
        // The bound keeps i+4 inside the array; only a 00 00 00 01 start code followed by header
        // byte 103 is parsed, and null means no such match was found.
        for (int i = 0; i < (sps.length - 4); i++){
            if ((sps[i] == 0) && (sps[i+1] == 0) && (sps[i+2] == 0) && (sps[i+3] == 1)){
                if (sps[i+4] == 103){
                    int[] reso = new int[2];
                    // Parsing starts at byte 4 of the given buffer, so the data is passed from
                    // the found start code at i. The boolean result is ignored; on failure reso stays
                    // {0, 0}.
                    h264_decode_seq_parameter_set(Arrays.copyOfRange(sps, i, sps.length),sps.length - i,reso);
                    LogX.e("ray.moss log Sps=("+reso[0]+", "+reso[1]+")");
                    return reso;
                }

            }
        }
        return null;
    }

    /**
     * Manual check: parses a fixed sample SPS buffer and logs the size it finds.
     */
    public static void main(String[] args) {
        byte[] sps = new byte[]{(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x01,(byte)0x67,(byte)0x42,(byte)0x00,(byte)0x1f,(byte)0x96,(byte)0x35,(byte)0x41,(byte)0x90,(byte)0x26,(byte)0xfc,(byte)0xb3,(byte)0x70,(byte)0x10,(byte)0x10,(byte)0x10,(byte)0x20};
        DecodPPS.getSizeFromSps(sps);
    }

}
